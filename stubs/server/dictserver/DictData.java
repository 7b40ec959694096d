// Stand-in for the app's remote dictionary servers: the data set they answer from.
package dictserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the tab-separated files of the data folder. Lines starting with "# " are comments, the
 * line starting with "#" and a name names the columns, every other line is one row. Rows are kept in file order, which is id
 * order.
 */
final class DictData {
    final List<Map<String, String>> characters;
    final List<Map<String, String>> expressions;
    final List<Map<String, String>> idioms;
    final List<Map<String, String>> stories;
    final List<Map<String, String>> apps;
    final Map<String, String> version;
    // simplified character -> its traditional form, taken from the characters file
    final Map<String, String> traditional = new HashMap<>();

    DictData(File dir) throws IOException {
        characters = read(new File(dir, "characters.tsv"));
        expressions = read(new File(dir, "expressions.tsv"));
        idioms = read(new File(dir, "idioms.tsv"));
        stories = read(new File(dir, "stories.tsv"));
        apps = read(new File(dir, "apps.tsv"));
        version = read(new File(dir, "version.tsv")).get(0);
        for (Map<String, String> row : characters) {
            traditional.put(row.get("w_word"), row.get("w_word_big5"));
        }
    }

    static List<Map<String, String>> read(File file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        String[] columns = null;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("# ")) {
                continue;
            }
            if (line.startsWith("#")) {
                columns = line.substring(1).split("\t", -1);
                continue;
            }
            String[] values = line.split("\t", -1);
            if (columns == null || values.length != columns.length) {
                throw new IOException(file + ": bad line: " + line);
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], values[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    static long id(Map<String, String> row) {
        return Long.parseLong(row.get("id"));
    }

    static Map<String, String> byId(List<Map<String, String>> rows, String id) {
        for (Map<String, String> row : rows) {
            if (row.get("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** The row whose column, or its _big5 twin, equals value. */
    static Map<String, String> byText(List<Map<String, String>> rows, String column, String value) {
        for (Map<String, String> row : rows) {
            if (row.get(column).equals(value) || row.get(column + "_big5").equals(value)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Rows whose column, or its _big5 twin, contains value; "%" or a blank value matches every
     * row, as in the app's own queries.
     */
    static List<Map<String, String>> containing(List<Map<String, String>> rows, String column, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (value == null || value.trim().isEmpty() || value.equals("%")
                    || row.get(column).contains(value) || row.get(column + "_big5").contains(value)) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * Characters found by the catalog's search of the given kind: 1 a whole toneless pinyin
     * syllable, 2 a radical (and the total stroke count unless it is 0), 3 a wubi code prefix,
     * anything else the character itself.
     */
    List<Map<String, String>> words(int kind, String value, int stroke) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : characters) {
            boolean match;
            switch (kind) {
            case 1:
                match = false;
                for (String syllable : row.get("w_py").split(",")) {
                    match |= syllable.equals(value.toLowerCase(Locale.ROOT));
                }
                break;
            case 2:
                String radical = row.get("w_radical");
                match = (radical.equals(value) || value.equals(traditional.get(radical)))
                        && (stroke == 0 || Integer.parseInt(row.get("w_stroke")) == stroke);
                break;
            case 3:
                match = !value.isEmpty() && row.get("w_wubi").startsWith(value.toLowerCase(Locale.ROOT));
                break;
            default:
                match = row.get("w_word").equals(value) || row.get("w_word_big5").equals(value);
                break;
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /** The rows with id >= minId, at most ten, in id order. */
    static List<Map<String, String>> page(List<Map<String, String>> rows, long minId) {
        List<Map<String, String>> page = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (id(row) >= minId && page.size() < 10) {
                page.add(row);
            }
        }
        return page;
    }

    /** "simplified-traditional" when the two forms differ, else the one form. */
    static String both(Map<String, String> row, String column) {
        String simplified = row.get(column);
        String big5 = row.get(column + "_big5");
        return big5.isEmpty() || big5.equals(simplified) ? simplified : simplified + "-" + big5;
    }

    /** The column in the script LANG asks for: "1" traditional, anything else simplified. */
    static String script(Map<String, String> row, String column, String lang) {
        return "1".equals(lang) ? row.get(column + "_big5") : row.get(column);
    }
}
