package cn.landerix.dict;

import android.view.View;

class CloseDetailsListener2 implements View.OnClickListener{
   final IdiomDetails activity;

   CloseDetailsListener2(IdiomDetails activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      activity.finish();
   }
}
