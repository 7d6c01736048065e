/*
 * Loads four-character idiom quiz entries from the SQLite table datalist into one shared list held
 * by a lazily created singleton. GameDataLoad opens the database and reads rows, either the first
 * ten sorted by item (demo) or all rows in random order. It turns each row into a SajaseongeoItem
 * and appends it to the list. It then tries to pair each item with another item whose meaning
 * differs, copying that item's four characters and meaning into the wrong-answer fields. Callers
 * read sajaseongeoItemArrayList directly once GameDataLoad has returned true.
 */
package com.jaldevik.sajaseongeo.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

/*
 글로벌로 사용할 데이터들을 모아놓은 클래스 입니다.
 DB에서 가져온 데이터를 저장하는 array list와 관련이 있는 클래스.
 */


public class SajaseongeoItemManager {

    /**
     * Holds the single shared instance in a static field, created on the first getInstance call.
     */
    private static SajaseongeoItemManager manager = null;

    /**
     * Public shared result of GameDataLoad, read and changed directly by callers; the capacity of
     * 150 only presizes storage, and the list grows past it.
     */
    public ArrayList<SajaseongeoItem> sajaseongeoItemArrayList = new ArrayList<>(150);

    /**
     * Creates the instance on the first call and returns the same object afterwards; GameDataLoad
     * also goes through it, so its writes land in this shared list.
     */
    public static SajaseongeoItemManager getInstance(){
        if(manager == null) manager = new SajaseongeoItemManager();
        return manager;
    }


    /**
     * Private, so instances come only from getInstance.
     */
    private SajaseongeoItemManager(){
    }

    /**
     * Returns true only when the query found at least one row and every step finished without an
     * SQLiteException; verbos logs each row, and demo limits the load to ten rows sorted by item.
     * On an empty result it shows a toast, leaves the list as it was and returns false.
     */
    public boolean GameDataLoad(Context context, boolean verbos, boolean demo){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean isSuccess = false;

        try{

            MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(context,"gsiSajaseongeo.db",null,1);
            // A failure to open the database surfaces as SQLiteException and lands in the catch
            // below, which returns false.
            db = mySQLiteOpenHelper.getReadableDatabase();

            // item 순서로 정렬 limit를 10개로 해서 테스트
            if (demo)
                cursor = db.rawQuery("select * from datalist order by item asc limit 10;" , null);
            else
                cursor = db.rawQuery("select * from datalist order by random();" , null);

            // Checked before clearing, so an empty result keeps the previously loaded items
            // instead of leaving an empty list.
            if (cursor.getCount() > 0) {

                if (verbos) {
                    Log.d("SQLite", "값 출력하기 시작--------------");
                }

                // The list is cleared only here; if an exception is thrown later in the loop, the
                // list holds only the rows read so far and the method returns false.
                getInstance().sajaseongeoItemArrayList.clear();

                // Columns are read by position 0 to 30 from select *, so the table's column order
                // must match these indexes; adding or reordering a column shifts every value after
                // it.
                while(cursor.moveToNext()){

                    // get my all words

                    //item 단어
                    String item = cursor.getString(0);
                    //itemhanja 한자
                    String itemhanja = cursor.getString(1);
                    //itemmeaning 뜻
                    String itemmeaning = cursor.getString(2);
                    //list1
                    String itemone1 = cursor.getString(3);
                    //list2
                    String itemone2 = cursor.getString(4);
                    //list3
                    String itemone3 = cursor.getString(5);
                    //list4
                    String itemone4 = cursor.getString(6);
                    //한자 list1,2,3,4
                    String itemhanjaone1 = cursor.getString(7);
                    String itemhanjaone2 = cursor.getString(8);
                    String itemhanjaone3 = cursor.getString(9);
                    String itemhanjaone4 = cursor.getString(10);
                    // mission 1 word
                    String m1first2word = cursor.getString(11);
                    String m1end2word = cursor.getString(12);
                    String m1firstwrong1 = cursor.getString(13);
                    String m1firstwrong2 = cursor.getString(14);
                    String m1firstwrong3 = cursor.getString(15);
                    String m1firstwrong4 = cursor.getString(16);
                    String m1endwrong1 = cursor.getString(17);
                    String m1endwrong2 = cursor.getString(18);
                    String m1endwrong3 = cursor.getString(19);
                    String m1endwrong4 = cursor.getString(20);
                    // mission 2 word
                    String m2first2word = cursor.getString(21);
                    String m2end2word = cursor.getString(22);
                    String m2firstwrong1 = cursor.getString(23);
                    String m2firstwrong2 = cursor.getString(24);
                    String m2firstwrong3 = cursor.getString(25);
                    String m2firstwrong4 = cursor.getString(26);
                    String m2endwrong1 = cursor.getString(27);
                    String m2endwrong2 = cursor.getString(28);
                    String m2endwrong3 = cursor.getString(29);
                    String m2endwrong4 = cursor.getString(30);

                    if (verbos) {
                        String readStr = "item:" + item + ","
                                + "itemhanja:" + itemhanja + ","
                                + "itemmeaning:" + itemmeaning + ","
                                + "itemone1:" + itemone1 + ","
                                + "itemone2:" + itemone2 + ","
                                + "itemone3:" + itemone3 + ","
                                + "itemone4:" + itemone4 + ","
                                + "itemhanjaone1:" + itemhanjaone1 + ","
                                + "itemhanjaone2:" + itemhanjaone2 + ","
                                + "itemhanjaone3:" + itemhanjaone3 + ","
                                + "itemhanjaone4:" + itemhanjaone4 + ","
                                + "m1first2word:" + m1first2word +","
                                + "m1end2word:" + m1end2word + ","
                                + "m1firstwrong1:" + m1firstwrong1 +","
                                + "m1firstwrong2:" + m1firstwrong2 +","
                                + "m1firstwrong3:" + m1firstwrong3 +","
                                + "m1firstwrong4:" + m1firstwrong4 +","
                                + "m1endwrong1:" + m1endwrong1 +","
                                + "m1endwrong2:" + m1endwrong2 +","
                                + "m1endwrong3:" + m1endwrong3 +","
                                + "m1endwrong4:" + m1endwrong4+","
                                + "m2first2word:" + m2first2word +","
                                + "m2end2word:" + m2end2word + ","
                                + "m2firstwrong1:" + m2firstwrong1 +","
                                + "m2firstwrong2:" + m2firstwrong2 +","
                                + "m2firstwrong3:" + m2firstwrong3 +","
                                + "m2firstwrong4:" + m2firstwrong4 +","
                                + "m2endwrong1:" + m2endwrong1 + ","
                                + "m2endwrong2:" + m2endwrong2 + ","
                                + "m2endwrong3:" + m2endwrong3 + ","
                                + "m2endwrong4:" + m2endwrong4;

                        Log.d("SQLite", readStr);
                    }

                    //TODO: 추가할 필드가 있으면 여기에 추가해줌.
                    SajaseongeoItem item1 = new SajaseongeoItem(
                            item,
                            itemhanja,
                            itemmeaning,
                            itemone1,
                            itemone2,
                            itemone3,
                            itemone4,
                            itemhanjaone1,
                            itemhanjaone2,
                            itemhanjaone3,
                            itemhanjaone4,
                            m1first2word,
                            m1end2word,
                            m1firstwrong1,
                            m1firstwrong2,
                            m1firstwrong3,
                            m1firstwrong4,
                            m1endwrong1,
                            m1endwrong2,
                            m1endwrong3,
                            m1endwrong4,
                            m2first2word,
                            m2end2word,
                            m2firstwrong1,
                            m2firstwrong2,
                            m2firstwrong3,
                            m2firstwrong4,
                            m2endwrong1,
                            m2endwrong2,
                            m2endwrong3,
                            m2endwrong4,
                            "", "", "",
                            "", ""
                    );

                    // Items are added in query order, so outside demo mode the list order is the
                    // random order SQLite produced.
                    getInstance().sajaseongeoItemArrayList.add(item1);
                }


                // Seeded from nanoTime so the wrong-answer pairing can differ between loads, even
                // in demo mode where the row order is fixed.
                Random random = new Random(System.nanoTime());
                // max is at least 1 here because the row count was positive, so
                // random.nextInt(max) cannot throw.
                int max = getInstance().sajaseongeoItemArrayList.size();

                // 틀린 단어 셋팅
                for(int i = 0; i < max; i++) {
                    // Meanings must be non-null, since equals is called on m1.
                    String m1 = getInstance().sajaseongeoItemArrayList.get(i).itemmeaning;
                    String m2;
                    // 뜻이 맞으면 안됨. Every item is tried once from a random start, so when no
                    // other meaning exists the placeholders stay and the loop still ends.
                    for (int k = 0, start = random.nextInt(max); k < max; k++) {
                        // Example: with max = 10 and start = 7, the loop visits indexes 7, 8, 9,
                        // 0, 1 … 6. The item itself is skipped because its meaning equals m1, and
                        // the first different meaning found is used.
                        SajaseongeoItem si = getInstance().sajaseongeoItemArrayList.get((start + k) % max);
                        m2 = si.itemmeaning;
                        if (!m1.equals(m2)) {
                            // Copies the chosen item's four characters and meaning as this item's
                            // distractor; the same source item may be picked for several items.
                            getInstance().sajaseongeoItemArrayList.get(i).itemWrongone1 = si.itemone1;
                            getInstance().sajaseongeoItemArrayList.get(i).itemWrongone2 = si.itemone2 ;
                            getInstance().sajaseongeoItemArrayList.get(i).itemWrongone3 = si.itemone3 ;
                            getInstance().sajaseongeoItemArrayList.get(i).itemWrongone4 = si.itemone4 ;
                            getInstance().sajaseongeoItemArrayList.get(i).itemWrongmeaning = si.itemmeaning ;
                            break;
                        }
                    }
                }
                if (verbos) {
                    Log.d("SQLite", "값 개수 : " + getInstance().sajaseongeoItemArrayList.size());
                    Log.d("SQLite", "값 출력하기 끝--------------");
                }
                // Set only after both loops finish, so any exception above leaves it false.
                isSuccess  = true;
            } else {
                // 데이터가 없습니다.
                Toast.makeText(context, "개발자야~~ 뭔가 이상타1" , Toast.LENGTH_LONG).show();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            // Only SQLiteException is caught; other runtime exceptions propagate after finally
            // closes the cursor and database.
            Log.e("SQLite", "데이터베이스를 얻어올 수 없음");
            isSuccess = false;
            Toast.makeText(context, "개발자야~~ 뭔가 이상타2" , Toast.LENGTH_LONG).show();
        } finally {
            // Closed in finally so the cursor and db are released on both success and exception.
            if(cursor != null) cursor.close();
            if(db != null) db.close();
        }

        return isSuccess;
    }
}
