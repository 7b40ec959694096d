// Stand-in for the app's remote dictionary servers: the files they offer for download.
package dictserver;

import cn.landerix.dict.digest.PinyinHasher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds the offline dictionary (SQLite files res_word, res_expression and res_idiom in
 * res_dict.zip), the voice pack (res_dict_mp3_new.zip), app icons, app packages and a short
 * placeholder sound.
 */
final class DictFiles {
    /**
     * Builds the download files from a DictData. resDict and voicePack write their zips under WORK
     * only on their first call, keep them in static fields and take the class lock, so later calls
     * in the same JVM return the same files even if the data folder has since changed. Each
     * database is made in a fresh file by create and filled in one transaction, with the text
     * columns passed through scramble. finish then pads and commits it, and throws if the file is
     * still under its size. sound, icon and appFile build their bytes anew on every call.
     */
    static final File WORK = new File("target/dictserver");
    // The app counts the dictionary as downloaded only from these sizes on
    // (Preferences.isResourceDownloaded), so each file is padded past them.
    static final long WORD_SIZE = 70000000L;
    static final long EXPRESSION_SIZE = 14000000L;
    static final long IDIOM_SIZE = 10000000L;

    private static File resDict;
    private static File voicePack;

    private DictFiles() {
    }

    /** res_dict.zip, built on first use in this JVM. */
    static synchronized File resDict(DictData data) throws Exception {
        if (resDict == null) {
            WORK.mkdirs();
            File word = new File(WORK, "res_word");
            File expression = new File(WORK, "res_expression");
            File idiom = new File(WORK, "res_idiom");
            buildWords(data, word);
            buildExpressions(data, expression);
            buildIdioms(data, idiom);
            File zip = new File(WORK, "res_dict.zip");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                for (File file : new File[] {word, expression, idiom}) {
                    out.putNextEntry(new ZipEntry(file.getName()));
                    Files.copy(file.toPath(), out);
                    out.closeEntry();
                }
            }
            resDict = zip;
        }
        return resDict;
    }

    /** res_dict_mp3_new.zip: mp3/<key> for every reading, built on first use in this JVM. */
    static synchronized File voicePack(DictData data) throws IOException {
        if (voicePack == null) {
            WORK.mkdirs();
            File zip = new File(WORK, "res_dict_mp3_new.zip");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                for (String key : readings(data).keySet()) {
                    out.putNextEntry(new ZipEntry("mp3/" + key));
                    out.write(sound());
                    out.closeEntry();
                }
            }
            voicePack = zip;
        }
        return voicePack;
    }

    /** Sound key (PinyinHasher.md5Key) -> toned reading, for every reading of every character. */
    static Map<String, String> readings(DictData data) {
        Map<String, String> keys = new LinkedHashMap<>();
        for (Map<String, String> row : data.characters) {
            for (String reading : row.get("w_voice").split(",")) {
                keys.put(PinyinHasher.md5Key(reading), reading);
            }
        }
        return keys;
    }

    /**
     * Text for a scrambled column, written so that AppUtils.decodeScrambled gives back the
     * URL-encoded text: Base64 of the reversed bytes, with the first two and last two characters
     * swapped. Up to four characters are stored as they are, as the app reads them unchanged.
     */
    static String scramble(String text) throws IOException {
        String encoded = URLEncoder.encode(text, "UTF-8");
        if (encoded.length() <= 4) {
            return encoded;
        }
        byte[] bytes = encoded.getBytes(StandardCharsets.UTF_8);
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[bytes.length - 1 - i] = bytes[i];
        }
        String base64 = Base64.getEncoder().encodeToString(reversed);
        int n = base64.length();
        return base64.substring(n - 2) + base64.substring(2, n - 2) + base64.substring(0, 2);
    }

    private static void buildWords(DictData data, File file) throws Exception {
        try (Connection db = create(file)) {
            try (Statement sql = db.createStatement()) {
                sql.execute("create table tbl_word (id integer primary key, w_word text, w_py text, w_voice text,"
                        + " w_stroke integer, w_radical text, w_wubi text, w_summary text, w_details text,"
                        + " w_summary_big5 text, w_details_big5 text)");
            }
            try (PreparedStatement insert = db.prepareStatement("insert into tbl_word values (?,?,?,?,?,?,?,?,?,?,?)")) {
                for (Map<String, String> row : data.characters) {
                    insert.setLong(1, DictData.id(row));
                    insert.setString(2, row.get("w_word"));
                    insert.setString(3, row.get("w_py"));
                    insert.setString(4, row.get("w_voice"));
                    insert.setInt(5, Integer.parseInt(row.get("w_stroke")));
                    insert.setString(6, row.get("w_radical"));
                    insert.setString(7, row.get("w_wubi"));
                    insert.setString(8, scramble(row.get("w_summary")));
                    insert.setString(9, scramble(row.get("w_details")));
                    insert.setString(10, scramble(row.get("w_summary_big5")));
                    insert.setString(11, scramble(row.get("w_details_big5")));
                    insert.executeUpdate();
                }
            }
            finish(db, file, WORD_SIZE);
        }
    }

    private static void buildExpressions(DictData data, File file) throws Exception {
        try (Connection db = create(file)) {
            try (Statement sql = db.createStatement()) {
                sql.execute("create table tbl_expressions (id integer primary key, e_phrase text, e_phrase_big5 text,"
                        + " e_explain text, e_explain_big5 text)");
            }
            try (PreparedStatement insert = db.prepareStatement("insert into tbl_expressions values (?,?,?,?,?)")) {
                for (Map<String, String> row : data.expressions) {
                    insert.setLong(1, DictData.id(row));
                    insert.setString(2, row.get("e_phrase"));
                    insert.setString(3, row.get("e_phrase_big5"));
                    insert.setString(4, scramble(row.get("e_explain")));
                    insert.setString(5, scramble(row.get("e_explain_big5")));
                    insert.executeUpdate();
                }
            }
            finish(db, file, EXPRESSION_SIZE);
        }
    }

    private static void buildIdioms(DictData data, File file) throws Exception {
        try (Connection db = create(file)) {
            try (Statement sql = db.createStatement()) {
                sql.execute("create table tbl_idiom (id integer primary key, i_idiom text, i_idiom_big5 text, i_voice text,"
                        + " i_details text, i_details_big5 text, i_source text, i_source_big5 text,"
                        + " i_example text, i_example_big5 text)");
            }
            try (PreparedStatement insert = db.prepareStatement("insert into tbl_idiom values (?,?,?,?,?,?,?,?,?,?)")) {
                for (Map<String, String> row : data.idioms) {
                    insert.setLong(1, DictData.id(row));
                    insert.setString(2, row.get("i_idiom"));
                    insert.setString(3, row.get("i_idiom_big5"));
                    insert.setString(4, row.get("i_voice"));
                    insert.setString(5, scramble(row.get("i_details")));
                    insert.setString(6, scramble(row.get("i_details_big5")));
                    insert.setString(7, scramble(row.get("i_source")));
                    insert.setString(8, scramble(row.get("i_source_big5")));
                    insert.setString(9, scramble(row.get("i_example")));
                    insert.setString(10, scramble(row.get("i_example_big5")));
                    insert.executeUpdate();
                }
            }
            finish(db, file, IDIOM_SIZE);
        }
    }

    /** A new SQLite file, with the locale table Android looks for in a database it opens. */
    private static Connection create(File file) throws Exception {
        Files.deleteIfExists(file.toPath());
        // The driver is used directly, not through DriverManager, so that it works from any class
        // loader (Robolectric loads test classes through its own).
        Connection db = new org.sqlite.JDBC().connect("jdbc:sqlite:" + file.getPath(), new Properties());
        try (Statement sql = db.createStatement()) {
            sql.execute("pragma journal_mode=off");
            sql.execute("pragma synchronous=off");
            sql.execute("create table android_metadata (locale text)");
            sql.execute("insert into android_metadata values ('en_US')");
        }
        db.setAutoCommit(false);
        return db;
    }

    /** Pads the file past size with a table holding one blob of zeros, then commits. */
    private static void finish(Connection db, File file, long size) throws Exception {
        try (Statement sql = db.createStatement()) {
            sql.execute("create table padding (data blob)");
            sql.execute("insert into padding values (zeroblob(" + size + "))");
        }
        db.commit();
        db.close();
        if (file.length() < size) {
            throw new IOException(file + " is smaller than " + size + " bytes");
        }
    }

    /** About half a second of silence: MPEG-1 Layer III frames, 128 kbit/s, 44.1 kHz, mono. */
    static byte[] sound() {
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < 20; i++) {
            out.write(frame, 0, frame.length);
        }
        return out.toByteArray();
    }

    /** A 48 by 48 PNG of one colour, picked from the name. */
    static byte[] icon(String name) throws IOException {
        int size = 48;
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            pixels.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(size);
        ihdr.writeInt(size);
        ihdr.write(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(OutputStream png, String type, byte[] body) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    /**
     * A package file: a zip that says which app it stands for, padded to 200K so that a download
     * shows its progress.
     */
    static byte[] appFile(String name, List<String> lines) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("assets/about.txt"));
            out.write((name + "\n" + String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            out.setLevel(Deflater.NO_COMPRESSION);
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[200 * 1024]);
            out.closeEntry();
        }
        return bytes.toByteArray();
    }
}
