package com.jaldevik.sajaseongeo.Data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database that holds the quiz question list.
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper{

    //version is the database version
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {  //DB를 새로 생성할 때 호출
        // The datalist table (item, itemhanja, itemmeaning and the 28 columns after them) is
        // created by SplashScreenActivity.DatabaseCheck, which also fills it.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("drop table datalist;");

        onCreate(db);
    }

}
