/*
 * Supplies rows for the search results list, one per map holding "id" and "VALUE". Each row shows
 * VALUE with hyphens turned into line breaks and the keyword coloured. Each row also gets an
 * IdiomItemClickListener that opens IdiomDetails.
 */
package cn.landerix.dict;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ResultAdapter extends BaseAdapter
{

   // Declare Variables
   Context context;
   /**
    * May be null; then the adapter reports no rows.
    */
   private ArrayList items = null;
   private int highlightColor;
   private String keyword = null;

   public ResultAdapter(Context context, ArrayList list, String key)
   {
      this.context = context;
      this.items = list;
      // The highlight colour is looked up once here rather than for every row.
      highlightColor = this.context.getResources().getColor(R.color.app_teal);
      keyword = key;
   }

   @Override
   public int getCount()
   {
      return (items != null) ? items.size() : 0;
   }

   @Override
   public Object getItem(int position)
   {
      return (items != null) ? items.get(position) : null;
   }

   @Override
   public long getItemId(int position)
   {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent)
   {
      // Declare Variables
      LinearLayout container;
      TextView textView;
      // Reuses a recycled row when the list view offers one and inflates item only when it does
      // not.
      if (convertView == null)
      {
         LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         convertView = inflater.inflate(R.layout.item, parent, false);
      }

      ViewHolder viewHolderItem = new ViewHolder(this);
      viewHolderItem.container = (LinearLayout) convertView.findViewById(R.id.container);
      viewHolderItem.textView = (TextView) convertView.findViewById(R.id.textView);
      container = viewHolderItem.container;
      textView = viewHolderItem.textView;
      HashMap<String, String> hashItem = (HashMap<String, String>) items.get(position);
      String word = hashItem.get("VALUE");
      // Turns each "-" into a line break, so "A-B" shows on two lines. This happens before the
      // keyword search, so a keyword that contains "-" is not found.
      word = word.replace("-", "\n");

      // A null or empty keyword shows the text plain.
      if (keyword != null && keyword.length() > 0)
      {
         SpannableString ssb = new SpannableString(word);
         // Only the first and last matches are coloured. For example, a keyword found at 0, 3 and
         // 6 colours 0 and 6 and leaves 3 plain.
         int first = word.indexOf(keyword);
         int last = word.lastIndexOf(keyword);
         if (first >= 0)
         {
            ssb.setSpan(new ForegroundColorSpan(highlightColor), first, first + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A single match gives first equal to last, so only one span is added.
            if (last >= 0 && first != last)
            {
               ssb.setSpan(new ForegroundColorSpan(highlightColor), last, last + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ssb);
         }
         else
         {
            textView.setText(word);
         }
      }
      else
      {
         textView.setText(word);
      }

      // Capture button clicks on listview item
      container.setOnClickListener(new IdiomItemClickListener(this, hashItem));

      return convertView;
   }

}
