/*
 * Adds an idiom to the notebook as kind 3 when clicked, storing word together with one half of
 * pair chosen by the screen's traditional flag.
 */
package cn.landerix.dict;

import android.view.View;

import cn.landerix.dict.common.NoteBookInserter;

class IdiomDetailsFavoriteListener implements View.OnClickListener
{
   final IdiomDetails activity;
   private final String pair;
   private final String word;

   IdiomDetailsFavoriteListener(IdiomDetails activity, String pair, String word)
   {
      this.activity = activity;
      this.pair = pair;
      this.word = word;
   }

   @Override
   public void onClick(View v)
   {
      // For "X-Y", traditional stores Y and simplified stores X; a pair that does not split into
      // exactly two parts is stored whole.
      String[] arr = this.pair.split("-");
      if (arr.length == 2)
      {
         if (activity.traditional)
         {
            NoteBookInserter.insertIntoNoteBook(this.word, arr[1], 3, activity, activity.traditional);
         }
         else
         {
            NoteBookInserter.insertIntoNoteBook(this.word, arr[0], 3, activity, activity.traditional);
         }

      }
      else
      {
         NoteBookInserter.insertIntoNoteBook(this.word, this.pair, 3, activity, activity.traditional);
      }
   }
}
