/*
 * Feeds notebook entries into a list. Each item is a HashMap of b_id, b_value and b_type strings,
 * and each row shows b_value with the first match of the keyword coloured orange. Rows alternate
 * their background by position. The delete icon opens a confirmation through
 * ShowDeleteDialogListener, and tapping the row opens details through OpenDetailsClickListener.
 * Those listeners use the package-visible fields here: items, context, dbHelper, database,
 * launchIntent and extras.
 */
package cn.landerix.dict;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.landerix.dict.common.NoteBookDbHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class BookListAdapter extends BaseAdapter {
  Context context;

  /**
   * Shared with the caller and changed in place: DeleteEntryListener removes entries from this
   * list after a delete.
   */
  ArrayList items = null;

  boolean isTraditional = false;

  NoteBookDbHelper dbHelper = null;

  SQLiteDatabase database;

  /**
   * Search text whose first occurrence is highlighted in each row; null or blank means no
   * highlight.
   */
  private Object keyword;

  private int highlightColor;

  public BookListAdapter( Context context,ArrayList items,boolean isTraditional,Object keyword ) {
    this.context = context;
    this.items = items;
    this.isTraditional = isTraditional;
    this.keyword = keyword;

    this.highlightColor = context.getResources().getColor( R.color.orange );
  }

  @Override
  public int getCount() {
    return this.items != null ? this.items.size() : 0;
  }

  @Override
  public Object getItem( int position ) {

    return this.items != null ? this.items.get( position ) : null;
  }

  @Override
  public long getItemId( int position ) {

    return position;
  }

  @Override
  public View getView( int position,View convertView,ViewGroup parent ) {
    View view = convertView;
    if( view == null ) {
      view = LayoutInflater.from( this.context ).inflate( R.layout.book_row,parent,false );
    }

    BookItemViewHolder holder = new BookItemViewHolder( this );

    holder.row = (LinearLayout) view.findViewById( R.id.bookrow );
    holder.title = (TextView) view.findViewById( R.id.row_title );
    holder.image = (ImageView) view.findViewById( R.id.row_delete );

    HashMap data = (HashMap) items.get( position );

    if( keyword != null && keyword.toString().trim().length() > 0 ) {
      String text = (String) data.get( "b_value" );
      String filter = keyword.toString().trim();

      // indexOf returns -1 when the keyword is absent, so setSpan rejects the negative start and
      // the catch falls back to plain text. Example: text hello with keyword ll colours characters
      // 2 to 4.
      int pos = text.indexOf( filter );

      SpannableString sph = new SpannableString( text );
      try {
        sph.setSpan( new ForegroundColorSpan( this.highlightColor ),pos,pos + filter.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );

        holder.title.setText( sph );
      } catch( Exception e ) {
        holder.title.setText( text );
      }
    } else {
      holder.title.setText( (String) data.get( "b_value" ) );
    }

    // The position is captured at bind time, so a delete removes the list item at the index this
    // row had when it was bound.
    holder.image.setOnClickListener( new ShowDeleteDialogListener( this,data,position ) );

    // Odd positions get the alternate row background, even ones none.
    if( position % 2 != 0 ) {
      holder.row.setBackgroundResource( R.drawable.listrow_style );
    } else {
      holder.row.setBackgroundResource( 0 );
    }

    holder.row.setOnClickListener( new OpenDetailsClickListener( this,data ) );

    return view;
  }

  /**
   * Scratch fields that OpenDetailsClickListener fills on each tap before starting the details
   * screen.
   */
  Intent launchIntent;

  Bundle extras;

}
