/*
 * Reads every row of the datalist table in gsiSajaseongeo.db and shows it as a three-column list,
 * with a header row placed first. onCreate wires the back and reload buttons, binds the adapter to
 * the shared entries list and calls DBLoad. DBLoad refills entries and notifies the adapter.
 * Tapping any cell of a row finds that row's position through the ListView, and
 * DownGridClickListener then opens a DialogInfoSimple with the row's three values. The dialog's
 * cancel listener plays the click sound when enabled and dismisses it.
 */
package com.jaldevik.sajaseongeo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldevik.sajaseongeo.Data.MySQLiteOpenHelper;
import com.jaldevik.sajaseongeo.Data.SoundPoolManager;

import java.util.ArrayList;

public class DebugDBList extends AppCompatActivity {

    /**
     * Holds the dialog opened most recently by DownGridClickListener so the listeners at the
     * bottom can dismiss it. It stays null until the first row is tapped.
     */
    private DialogInfoSimple dialogInfo;

    private ListView list;

    /**
     * Each getView call overwrites these with the cells of the row it binds, so they only ever
     * point at the row bound most recently.
     */
    private TextView testCol1;
    private TextView testCol2;
    private TextView testCol3;

    /////////////////////////
    public class DBDrawItem {
        /**
         * One list row: three cell texts plus a text color for each cell.
         */
        private String col1;
        private String col2;
        private String col3;
        private int col1Color;
        private int col2Color;
        private int col3Color;

        /**
         * Every color starts as Interest_Black. getResources() comes from the enclosing activity,
         * so an instance can only be created through a DebugDBList instance.
         */
        public DBDrawItem(String data1, String data2, String data3 ) {
            col1 = data1;
            col2 = data2;
            col3 = data3;
            setCol1Color(getResources().getColor(R.color.Interest_Black));
            setCol2Color(getResources().getColor(R.color.Interest_Black));
            setCol3Color(getResources().getColor(R.color.Interest_Black));
        }

        /**
         * getView applies these colors only to non-header rows.
         */
        public void setCol1Color (int data) {col1Color = data;}
        public void setCol2Color (int data) {col2Color = data;}
        public void setCol3Color (int data) {col3Color = data;}

        public void setCol1(String data){ col1 = data; }
        public void setCol2(String data){ col2 = data; }
        public void setCol3(String data){ col3 = data; }

        public String getCol1(){ return col1; }
        public String getCol2(){ return col2; }
        public String getCol3(){ return col3; }
    }

    /**
     * Keeps its own reference to the list it was given, which is the activity's entries. Changes
     * DBLoad makes to entries are seen here once notifyDataSetChanged is called.
     */
    private class DBDrawItemAdapter extends ArrayAdapter<DBDrawItem> {
        private ArrayList<DBDrawItem> items;

        public DBDrawItemAdapter(Context context, int textViewResourceId, ArrayList<DBDrawItem> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }

        public ArrayList<DBDrawItem> getItems()
        {
            return items;
        }

        @Override
        @NonNull
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A recycled row view is reused, and a new one is inflated only when convertView is
            // null.
            View v = convertView;

            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.debugdblistitem, null);
            }

            // position indexes entries directly, so position 0 is the header row that DBLoad
            // inserts.
            DBDrawItem drawItem = items.get(position);
            if (drawItem != null) {
                testCol1 = v.findViewById(R.id.textViewName);
                testCol2 = v.findViewById(R.id.textViewF1);
                testCol3 = v.findViewById(R.id.textViewF2);

                if (testCol1 != null) {
                    testCol1.setText(drawItem.getCol1());
                }
                if (testCol2 != null) {
                    testCol2.setText(drawItem.getCol2());
                }
                if (testCol3 != null) {
                    testCol3.setText(drawItem.getCol3());
                }

                // Header detection compares the shown text with the same label DBLoad uses for the
                // header row. Any data row whose item equals that label is styled as a header too.
                if(testCol1.getText().equals("사자성어")) {
                    testCol1.setBackgroundColor(getResources().getColor(R.color.Interest_Header));
                    testCol2.setBackgroundColor(getResources().getColor(R.color.Interest_Header));
                    testCol3.setBackgroundColor(getResources().getColor(R.color.Interest_Header));

                    testCol1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    testCol2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    testCol3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                } else {
                    testCol1.setBackgroundColor(getResources().getColor(R.color.Interest_White));
                    testCol2.setBackgroundColor(getResources().getColor(R.color.Interest_White));
                    testCol3.setBackgroundColor(getResources().getColor(R.color.Interest_White));

                    testCol1.setTextColor(drawItem.col1Color);
                    testCol2.setTextColor(drawItem.col2Color);
                    testCol3.setTextColor(drawItem.col3Color);

                    // In data rows the first two columns are centered and the third (meaning)
                    // column is aligned to the start.
                    testCol1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    testCol2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    testCol3.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                }

                // The cell's parent is the row view and the row's parent is the ListView, so
                // getPositionForView returns the row's current adapter position at click time. The
                // position is not captured at bind time, which keeps it correct after the view is
                // recycled. The three listeners are identical.
                testCol1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View vParent = (View) v.getParent();
                        ListView lvParent = (ListView) vParent.getParent();

                        int position = lvParent.getPositionForView(vParent);
                        DownGridClickListener(position);
                    }
                });
                testCol2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View vParent = (View) v.getParent();
                        ListView lvParent = (ListView) vParent.getParent();

                        int position = lvParent.getPositionForView(vParent);
                        DownGridClickListener(position);
                    }
                });
                testCol3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View vParent = (View) v.getParent();
                        ListView lvParent = (ListView) vParent.getParent();

                        int position = lvParent.getPositionForView(vParent);
                        DownGridClickListener(position);
                    }
                });
            }
            return v;
        }
    }
    /////////////////////////

    private DBDrawItemAdapter adapter;
    private ArrayList<DBDrawItem> entries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this list is shown.
        setContentView(R.layout.debugdblist);

        //화면 꺼짐 방지
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "font/H2GTRE.TTF");

        ///////////////
        ImageButton btnBack = findViewById(R.id.buttonBack);
        // The system click sound is turned off, so the only sound is the SoundPoolManager click,
        // and only when the effect-sound setting is on.
        btnBack.setSoundEffectsEnabled(false);
        btnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //효과음 출력
                if(EnvSingleton.getInstance().isEffectSoundOn) {
                    SoundPoolManager sndPool = SoundPoolManager.getInstance();
                    sndPool.PlayClick();
                }

                // Starts a new MainActivity rather than calling finish() on this one.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                DebugDBList.this.startActivity(intent);
            }
        });
        ///////////////
        Button btnLoad = findViewById(R.id.buttonReload);
        btnLoad.setSoundEffectsEnabled(false);
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload runs the same DBLoad as startup, so a database error here also finishes
                // the activity.
                DBLoad();
            }
        });

        // entries must exist and the adapter must be attached before DBLoad runs, because DBLoad
        // clears and fills this same list and then notifies the adapter.
        entries = new ArrayList<DBDrawItem>();
        adapter = new DBDrawItemAdapter(getApplicationContext(), R.layout.debugdblistitem, entries);
        list = findViewById(R.id.listView);
        list.setAdapter(adapter);

        DBLoad();
    }

    /**
     * Opens the database through MySQLiteOpenHelper at version 1 and selects every row sorted by
     * item in ascending order. Columns are read by index from select *, so the table's column
     * order decides which value lands in which cell.
     */
    private void DBLoad()
    {
        String item = null;
        String itemhanja = null;
        String itemmeaning = null;
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(DebugDBList.this, "gsiSajaseongeo.db", null, 1);
        String query = "select * from datalist order by item asc;";

        Cursor cur = null;
        try
        {
            SQLiteDatabase db = helper.getReadableDatabase();
            cur = db.rawQuery(query, null);

            // The list is only cleared when the query returns rows. On an empty table the previous
            // entries stay on screen and a toast is shown instead.
            if(cur.getCount() > 0) {
                entries.clear();

                // The header goes in at index 0, so the cursor's nth row lands at index n. For
                // example, three database rows give four entries.
                DBDrawItem drawItem = new DBDrawItem("사자성어", "한자", "뜻");
                entries.add(drawItem);

                while (cur.moveToNext()) {
                    // 0: item, 1: itemhanja, 2: itemmeaning
                    item = cur.getString(0);
                    itemhanja = cur.getString(1);
                    itemmeaning = cur.getString(2);
                    Log.d("SQLite", "item:" + item + ",itemhanja:" + itemhanja + ",itemmeaning:" + itemmeaning);

                    drawItem = new DBDrawItem(item, itemhanja, itemmeaning);
                    entries.add(drawItem);
                }
                // The adapter is notified once, after the whole list is rebuilt.
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getApplicationContext(), "개발자야~~ 뭔가 이상타1", Toast.LENGTH_LONG).show();
            }
        } catch (SQLiteException se) {
            se.printStackTrace();
            Log.e("SQLite", "데이터베이스를 얻어올 수 없음");
            Toast.makeText(getApplicationContext(), "개발자야~~ 뭔가 이상타2", Toast.LENGTH_LONG).show();
            finish();
        } finally {
            // Closed in finally so the cursor and helper are released on both success and failure
            // paths.
            if(cur != null) {
                cur.close();
            }
            helper.close();
        }
    }

    /**
     * index is an adapter position, so index 0 opens the dialog with the header labels. Only the
     * cancel listener is passed to the dialog; the other two arguments are null.
     */
    public void DownGridClickListener(int index) {
        DBDrawItem iitem = adapter.getItems().get(index);
        if (iitem != null) {
            dialogInfo = new DialogInfoSimple( DebugDBList.this, null, null, infoResult_CancelListener, iitem.col1, iitem.col2, iitem.col3);
            dialogInfo.show();
        }
    }

    /**
     * This listener and the two below share the same body: play the click sound when it is
     * enabled, then dismiss dialogInfo. Each one relies on DownGridClickListener having set
     * dialogInfo first.
     */
    private View.OnClickListener infoResult_ReStartListener = new View.OnClickListener() {
        public void onClick(View v) {
            //효과음 출력
            if(EnvSingleton.getInstance().isEffectSoundOn) {
                SoundPoolManager sndPool = SoundPoolManager.getInstance();
                sndPool.PlayClick();
            }

            dialogInfo.dismiss();
        }
    };
    private View.OnClickListener infoResult_OKListener = new View.OnClickListener() {
        public void onClick(View v) {
            //효과음 출력
            if(EnvSingleton.getInstance().isEffectSoundOn) {
                SoundPoolManager sndPool = SoundPoolManager.getInstance();
                sndPool.PlayClick();
            }

            dialogInfo.dismiss();
        }
    };
    private View.OnClickListener infoResult_CancelListener = new View.OnClickListener() {
        public void onClick(View v) {
            //효과음 출력
            if(EnvSingleton.getInstance().isEffectSoundOn) {
                SoundPoolManager sndPool = SoundPoolManager.getInstance();
                sndPool.PlayClick();
            }

            dialogInfo.dismiss();
        }
    };
}
