/*
 * Item click handler for the letter grid of the WordVoiceCatalog screen. It writes one lowercase
 * letter into the search field for the tapped position and does not run a search itself.
 */
package cn.landerix.dict;

import android.view.View;
import android.widget.AdapterView;

class VoiceLetterClickListener implements AdapterView.OnItemClickListener{
	final WordVoiceCatalog catalog;
	
	VoiceLetterClickListener(WordVoiceCatalog catalog){
		this.catalog = catalog;
	}
	
	 public void onItemClick(AdapterView parent, View v, int position, long id) {
		 // Positions 0 to 22 map to the letters a to z in order but skip i, u and v, so position 8
		 // is "j" and 19 is "w". Any other position leaves the field unchanged. The grid's order
		 // must match this table, since only the position is used, not the clicked view or the id.
		 switch(position){
		   case 0:
			   catalog.searchInput.setText("a");
			   break;
		   case 1:
			   catalog.searchInput.setText("b");
			   break;
		   case 2:
			   catalog.searchInput.setText("c");
			   break;
		   case 3:
			   catalog.searchInput.setText("d");
			   break;
		   case 4:
			   catalog.searchInput.setText("e");
			   break;
		   case 5:
			   catalog.searchInput.setText("f");
			   break;
		   case 6:
			   catalog.searchInput.setText("g");
			   break;
		   case 7:
			   catalog.searchInput.setText("h");
			   break;
		   case 8:
			   catalog.searchInput.setText("j");
			   break;
		   case 9:
			   catalog.searchInput.setText("k");
			   break;
		   case 10:
			   catalog.searchInput.setText("l");
			   break;
		   case 11:
			   catalog.searchInput.setText("m");
			   break;
		   case 12:
			   catalog.searchInput.setText("n");
			   break;
		   case 13:
			   catalog.searchInput.setText("o");
			   break;
		   case 14:
			   catalog.searchInput.setText("p");
			   break;
		   case 15:
			   catalog.searchInput.setText("q");
			   break;
		   case 16:
			   catalog.searchInput.setText("r");
			   break;
		   case 17:
			   catalog.searchInput.setText("s");
			   break;
		   case 18:
			   catalog.searchInput.setText("t");
			   break;
		   case 19:
			   catalog.searchInput.setText("w");
			   break;
		   case 20:
			   catalog.searchInput.setText("x");
			   break;
		   case 21:
			   catalog.searchInput.setText("y");
			   break;			
		   case 22:
			   catalog.searchInput.setText("z");
			   break;
		   default:break;
		 }
	 }
}
