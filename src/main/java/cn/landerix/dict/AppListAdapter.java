/*
 * Supplies rows for the app list, one per map in the list it is given. Each row shows the map's
 * "app_name" and "details" text, starts a DownloadImageTask for its picture, and gets an
 * AppItemClickListener that opens DownloadActivity. The list belongs to the caller; the adapter
 * only reads it.
 */
package cn.landerix.dict;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class AppListAdapter extends BaseAdapter
{
   // Declare Variables
   Context context;
   /**
    * May be null; then the adapter reports no rows.
    */
   private List items;
   /**
    * These key names match the entries AppListTask puts into each app map.
    */
   private final String keyFilename = "filename";
   private final String keyAppName = "app_name";
   private final String keyImg = "img";
   private final String keyDetails = "details";

   public AppListAdapter(Context context, List list)
   {
      this.context = context;
      this.items = list;
   }

   @Override
   public int getCount()
   {
      // A null list counts as empty, so a list view never asks getView for rows.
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

   @SuppressLint("HandlerLeak")
   @Override
   public View getView(int position, View convertView, ViewGroup parent)
   {
      if(items == null)
      {
         return null;
      }
      // Declare Variables
      LinearLayout row;
      ImageView image;
      TextView title;
      TextView content;

      // Reuses a recycled row when the list view offers one and inflates item_app only when it
      // does not.
      if(convertView == null)
      {
         LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         convertView = inflater.inflate(R.layout.item_app, parent, false);
      }
      // The holder is not stored on the row, so the child views are looked up again on every call.
      AppItemViewHolder holder = new AppItemViewHolder(this);
      holder.row = (LinearLayout) convertView.findViewById(R.id.app_container);
      holder.image = (ImageView) convertView.findViewById(R.id.img);
      holder.title = (TextView) convertView.findViewById(R.id.title);
      holder.content = (TextView) convertView.findViewById(R.id.content);
      row = holder.row;
      image = holder.image;
      title = holder.title;
      content = holder.content;

      Map<String, String> hashItem = (Map<String, String>) items.get(position);

      // An image download starts each time a row is bound, including when a recycled row is bound
      // again.
      DownloadImageTask task = new DownloadImageTask(this, hashItem, holder);
      task.execute(new Integer[]{0});

      title.setText(hashItem.get(keyAppName));
      content.setText(hashItem.get(keyDetails));

      // Capture button clicks on listview item
      row.setOnClickListener(new AppItemClickListener(this, hashItem));

      return convertView;

   }

}
