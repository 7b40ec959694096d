/*
 * Opens the details screen that fits an entry's b_type: 2 goes to ExpressionDetails, 3 to
 * IdiomDetails, and any other number to WordDetails. The entry's b_id is passed as id and its
 * b_value as VALUE in the extras.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

class OpenDetailsClickListener implements View.OnClickListener {
  final BookListAdapter adapter;

  private  final HashMap item;

  OpenDetailsClickListener(BookListAdapter adapter,HashMap item) {
    this.adapter=adapter;
    this.item=item;
  }

  @Override
  public void onClick( View v ) {
    final Class detailsClass;
    // b_type must be an integer string; a null or non-numeric value throws here.
    switch( Integer.parseInt( (String) item.get( "b_type" ) ) ) {
      case 2:
        detailsClass = ExpressionDetails.class;
        break;
      case 3:
        detailsClass = IdiomDetails.class;
        break;
      default:
        detailsClass = WordDetails.class;
    }

    adapter.launchIntent = new Intent( adapter.context,detailsClass );
    adapter.extras = new Bundle();
    adapter.extras.putString( "id",(String) item.get( "b_id" ) );
    adapter.extras.putString( "VALUE",(String) item.get( "b_value" ) );

    adapter.launchIntent.putExtras( adapter.extras );
    adapter.context.startActivity( adapter.launchIntent );
  }
}
