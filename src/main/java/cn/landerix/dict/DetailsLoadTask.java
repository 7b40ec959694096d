/*
 * Loads one idiom by id from the local tbl_idiom table in the background and packs it into a
 * one-element JSON array string for IdiomDetails.showDetails. Columns switch to the _big5 versions
 * in traditional mode. Besides the idiom's fields, it adds the ids and names of the nearest lower
 * and higher ids as previous and next, plus fixed story placeholders. "NORESULT" is returned when
 * the id is missing, and the exception message when the query fails. onPreExecute shows the
 * loading view, and showResult hides it again.
 */
package cn.landerix.dict;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import org.json.JSONObject;

class DetailsLoadTask extends AsyncTask
{

   final IdiomDetails activity;
   // when set, the result is shown as plain text in the message view
   boolean inline = false;

   DetailsLoadTask(IdiomDetails activity)
   {
      this.activity = activity;
   }

   /**
    * arg[0] is the idiom id as text. It is bound as a query parameter and also written unquoted as
    * the JSON "id", so it must be numeric text for the result to parse.
    */
   protected String queryDetails(String... arg)
   {
      String detailsColumn = "i_details";
      if (activity.traditional)
      {
         detailsColumn = "i_details_big5";
      }

      String sourceColumn = "i_source";
      if (activity.traditional)
      {
         sourceColumn = "i_source_big5";
      }

      String exampleColumn = "i_example";
      if (activity.traditional)
      {
         exampleColumn = "i_example_big5";
      }

      // start a json object here
      StringBuilder details = new StringBuilder("[{");
      String content = "";
      try
      {
         // Only the column names are concatenated into the SQL, and they come from the fixed
         // choices above.
         Cursor cur = activity.database.rawQuery("select i_idiom,i_idiom_big5,i_voice," + detailsColumn + "," + sourceColumn + "," + exampleColumn + " from tbl_idiom where id=? limit 1", new String[]{arg[0]});
         if (cur.moveToFirst())
         {
            String idiom_chn = "";
            String idiom_big5 = "";
            String i_idiom = cur.getString(cur.getColumnIndex("i_idiom"));
            String i_idiom_big5 = cur.getString(cur.getColumnIndex("i_idiom_big5"));
            // The big5 form is shown only when it is non-blank and differs. For example, "A" with
            // "B" gives "A-B", while "A" with "A" gives just "A".
            if (i_idiom_big5 != null && i_idiom_big5.trim().length() != 0 && !i_idiom_big5.equals(i_idiom))
            {
               idiom_big5 = i_idiom_big5;
            }
            if (idiom_big5.length() > 0)
            {
               idiom_chn = i_idiom + "-" + idiom_big5;
            }
            else
            {
               idiom_chn = i_idiom;
            }
            // put details to a json object
            details.append("\"id\":" + arg[0] + ",\"i_idiom\":\"" + idiom_chn + "\",\"i_voice\":\"" + cur.getString(cur.getColumnIndex("i_voice")) + "\",\"i_details\":" + JSONObject.quote(AppUtils.decodeScrambled(cur.getString(cur.getColumnIndex(detailsColumn)))) + ",\"i_source\":" + JSONObject.quote(AppUtils.decodeScrambled(cur.getString(cur.getColumnIndex(sourceColumn)))) + ",\"i_example\":" + JSONObject.quote(AppUtils.decodeScrambled(cur.getString(cur.getColumnIndex(exampleColumn)))));

         }
         cur.close();
         // continue to add details to idiom json object----------------------------------------
         if (!details.toString().equals("[{"))
         {

            // get previous idiom details

            cur = activity.database.rawQuery("select id,i_idiom,i_idiom_big5 from tbl_idiom where id<? order by id desc limit 1", new String[]{arg[0]});
            if (cur.moveToFirst())
            {
               String previousIdiom = "";
               if (activity.traditional)
               {
                  // In traditional mode the big5 name is used only when it is non-blank and
                  // differs from i_idiom; otherwise i_idiom is used.
                  if (cur.getString(cur.getColumnIndex("i_idiom_big5")) != null && cur.getString(cur.getColumnIndex("i_idiom_big5")).trim().length() > 0 && cur.getString(cur.getColumnIndex("i_idiom")) != null && !cur.getString(cur.getColumnIndex("i_idiom")).equals(cur.getString(cur.getColumnIndex("i_idiom_big5"))))
                  {
                     previousIdiom = cur.getString(cur.getColumnIndex("i_idiom_big5"));
                  }
                  else
                  {
                     previousIdiom = cur.getString(cur.getColumnIndex("i_idiom"));
                  }
               }
               else
               {
                  previousIdiom = cur.getString(cur.getColumnIndex("i_idiom"));
               }
               // previous idiom details to the json object
               details.append(",\"pre_id\":" + cur.getString(cur.getColumnIndex("id")) + ",\"pre_idiom\":\"" + previousIdiom + "\"");
            }
            else
            {
               details.append(",\"pre_id\":0,\"pre_idiom\":\"NORESULT\"");
            }
            cur.close();
            // get next idiom details

            cur = activity.database.rawQuery("select id,i_idiom,i_idiom_big5 from tbl_idiom where id>? order by id asc limit 1", new String[]{arg[0]});
            if (cur.moveToFirst())
            {
               String nextIdiom = "";
               if (activity.traditional)
               {
                  if (cur.getString(cur.getColumnIndex("i_idiom_big5")) != null && cur.getString(cur.getColumnIndex("i_idiom_big5")).trim().length() > 0 && cur.getString(cur.getColumnIndex("i_idiom")) != null && !cur.getString(cur.getColumnIndex("i_idiom")).equals(cur.getString(cur.getColumnIndex("i_idiom_big5"))))
                  {
                     nextIdiom = cur.getString(cur.getColumnIndex("i_idiom_big5"));
                  }
                  else
                  {
                     nextIdiom = cur.getString(cur.getColumnIndex("i_idiom"));
                  }
               }
               else
               {
                  nextIdiom = cur.getString(cur.getColumnIndex("i_idiom"));
               }
               // put next idiom details to the json object
               details.append(",\"next_id\":" + cur.getString(cur.getColumnIndex("id")) + ",\"next_idiom\":\"" + nextIdiom + "\"");
            }
            else
            {
               details.append(",\"next_id\":0,\"next_idiom\":\"NORESULT\"");
            }
            cur.close();
            // no story is looked up; placeholder values
            details.append(",\"story_id\":0,\"story_idiom\":\"NORESULT\"");
            // end of the json object
            details.append("}]");

            content = details.toString();
         }
         else
         {
            content = "NORESULT";
         }

      }
      catch (Exception e)
      {
         // The error text flows to showResult like a normal result.
         content = e.getMessage();
      }
      return content;
   }

   protected void showResult(String details)
   {

      activity.progressLayout.setVisibility(View.GONE);
      // By default the string is parsed and rendered by showDetails; when inline is set it is
      // shown as plain text instead.
      if (!inline)
      {
         activity.showDetails(details);
      }
      else
      {
         activity.messageView.setText(details);
         activity.messageView.setVisibility(View.VISIBLE);
      }
   }

   @Override
   protected Object doInBackground(Object... arg)
   {
      return queryDetails((String[]) arg);
   }

   @Override
   protected void onPostExecute(Object result)
   {
      showResult((String) result);
   }

   @Override
   protected void onPreExecute()
   {
      // display loading image here
      activity.loadImage();
      activity.progressLayout.setVisibility(View.VISIBLE);
   }

}
