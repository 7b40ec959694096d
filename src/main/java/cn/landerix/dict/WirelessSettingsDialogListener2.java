package cn.landerix.dict;

import android.content.DialogInterface;
import android.content.Intent;

class WirelessSettingsDialogListener2 implements DialogInterface.OnClickListener{
   final AboutClickListener host;

   WirelessSettingsDialogListener2(AboutClickListener host)
   {
      this.host = host;
   }

   public void onClick(DialogInterface dialoginterface, int i)
   {
      host.about.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
   }
}
