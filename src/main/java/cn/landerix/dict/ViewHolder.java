/*
 * Holds the two views of one search result row along with the ResultAdapter that created it.
 */
package cn.landerix.dict;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder
{
   LinearLayout container;
   TextView textView;
   final ResultAdapter adapter;

   ViewHolder(ResultAdapter adapter)
   {
      this.adapter = adapter;
   }
}
