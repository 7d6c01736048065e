package com.jaldevik.sajaseongeo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.jaldevik.sajaseongeo.Data.MySQLiteOpenHelper;
import com.jaldevik.sajaseongeo.Data.SoundPoolManager;

public class SplashScreenActivity extends Activity {
    //애드몹 보여주려면 이걸 사용
    private InterstitialAd mInterstitialAd ;
    //로딩써클 게임시작전에 지연 작업시간동안 표시
    private ProgressBar mProgCircle;
    //체크 카운트
    private int checkCount;
    //데이터베이스 체크 후 관련 텍스트 출력예정
    private TextView textView6, textViewStatus;
    //메세지 변수
    private Message message;
    //핸들러 객체
    Handler handler = new Handler(new Handler.Callback() {
        // Runs on the looper of the thread that built this Activity, the main thread, so status
        // text can be set here while the database work runs on a worker thread.
        @Override
        public boolean handleMessage(Message msg) {
            //1은 텍스트를 표시
            if(msg.what == RUN_MODE)
            {
                // Only RUN_MODE messages are expected, and their obj is always a String.
                String input = (String) msg.obj;
                textViewStatus.setText(input);
            }
            return true;
        }
    });

    private final int SPLASH_DISPLAY_LENGTH = 2000;
    private final int RUN_MODE = 1;

    //스플래시 화면 초기화
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        // Stays 0 until DatabaseCheck finishes without error. The Next button and the polling loop
        // both wait for it to reach 1.
        checkCount = 0;

        //태그랑 디자인 연관시키기
        mProgCircle = (ProgressBar) findViewById(R.id.progcircle);
        textViewStatus = (TextView) findViewById(R.id.textViewStatus);

        //디버깅용 데이터 단위 삭제 버튼
        Button btnClear = (Button)findViewById(R.id.buttonDebugClear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //데이터 삭제
                DatabaseDebug(0);
            }
        });

        //디버깅용 데이터베이스 테이블 단위 삭제 버튼
        Button btnDrop = (Button)findViewById(R.id.buttonDebugDrop);
        btnDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //해당 데이터 베이스 테이블 삭제
                DatabaseDebug(1);
            }
        });
        //디버깅용 버튼 다음으로 넘어감
        Button btnNext = (Button)findViewById(R.id.buttonDebugNexr);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the database check has finished.
                if(checkCount>=1)
                {
                    //다음페이지로 넘어감
                    NextScreen();
                }
            }
        });

        // The debug buttons are wired up but hidden, so none of them can be tapped in normal use.
        btnClear.setVisibility(View.GONE);
        btnDrop.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);

        //효과음 미리 불러오기
        SoundPoolManager.getInstance().LoadSound(getApplicationContext());

        //쓰레드를 이용해서 병행처리
        new Thread(new Runnable()
        {
            public void run()
            {
                // Blocking work, including at least three 500 ms sleeps, kept off the main thread
                // so the splash stays responsive.
                DatabaseCheck();

                //핸들러로 문자열 출력
                message = Message.obtain();
                // An empty string clears the last status line shown by DatabaseCheck.
                message.obj ="";
                message.what = RUN_MODE;
                handler.sendMessage(message);

                // Polls every 500 ms. It leaves only once checkCount is set, so it keeps polling
                // for as long as the check has not succeeded.
                while (true)
                {
                    try {
                        if(checkCount>=1)
                        {
                            //다음페이지로 넘어감
                            NextScreen();
                            break;
                        }
                        // An interrupt is only logged, and polling goes on.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }).start();
    }

    //db유틸이용해서 db 체크
    private void DatabaseCheck()
    {
        //db헬퍼 클래스를 가져와서 dbhelper에 대입 db파일없을시 생성명령 수행
        MySQLiteOpenHelper dbhelper = new MySQLiteOpenHelper(SplashScreenActivity.this, "gsiSajaseongeo.db", null, 1);
        // Declared outside the try, but it is only assigned and used inside it.
        SQLiteDatabase db = null;

        try {
            //핸들러로 문자열 출력
            message = Message.obtain();
            // Each status message is followed by a short sleep so the text stays visible long
            // enough to be read.
            message.obj ="설정파일 체크 중입니다.";
            message.what = RUN_MODE;
            handler.sendMessage(message);

            try {
                //잠시 기다림
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            //데이터 베이스를 쓰기 모드로 오픈
            db = dbhelper.getWritableDatabase();

            //테이블이 없을시 테이블 생성
            db.execSQL("CREATE TABLE IF NOT EXISTS datalist (item nvarchar(5), " +
                    "itemhanja nvarchar(5)," +
                    "itemmeaning text," +
                    "itemone1 nvarchar(2),itemone2 nvarchar(2),itemone3 nvarchar(2),itemone4 nvarchar(2)," +
                    "itemhanjaone1 nvarchar(2),itemhanjaone2 nvarchar(2),itemhanjaone3 nvarchar(2),itemhanjaone4 nvarchar(2)," +
                    "m1first2word nvarchar(3),m1end2word nvarchar(3),m1firstwrong1 nvarchar(3),m1firstwrong2 nvarchar(3),m1firstwrong3 nvarchar(3),m1firstwrong4 nvarchar(3)," +
                    "m1endwrong1 nvarchar(3),m1endwrong2 nvarchar(3),m1endwrong3 nvarchar(3),m1endwrong4 nvarchar(3)," +
                    "m2first2word nvarchar(3),m2end2word nvarchar(3),m2firstwrong1 nvarchar(3),m2firstwrong2 nvarchar(3),m2firstwrong3 nvarchar(3),m2firstwrong4 nvarchar(3)," +
                    "m2endwrong1 nvarchar(3),m2endwrong2 nvarchar(3),m2endwrong3 nvarchar(3),m2endwrong4 nvarchar(3))");

            //핸들러로 문자열 출력
            message = Message.obtain();
            message.obj ="테이블 체크 중입니다.";
            message.what = RUN_MODE;
            handler.sendMessage(message);

            try {
                //잠시 기다림
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            //데이터가 없는 경우 데이터 채워넣기
            if(!SelectTest(db,"SQLite"))
            {
                //핸들러로 문자열 출력
                message = Message.obtain();
                // Filling the table can take a long time, so the user is told to wait before
                // MakeData starts.
                message.obj ="테이블을 생성 중입니다.\n몇십초에서 몇분까지 걸릴 수 있습니다.\n잠시만 기다려 주세요.";
                message.what = RUN_MODE;
                handler.sendMessage(message);

                try {
                    //잠시 기다림
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //테이블 채우기
                MakeData(db,"SQLite");
            }

            //핸들러로 문자열 출력
            message = Message.obtain();
            message.obj ="완료";
            message.what = RUN_MODE;
            handler.sendMessage(message);

            // Reached only when creation and filling raised no SQLiteException. This lets the loop
            // in onCreate move on.
            checkCount++;
        } catch (SQLiteException e) {
            e.printStackTrace();
            Log.e("SQLite", "데이터베이스를 얻어올 수 없음");

            //핸들러로 문자열 출력
            message = Message.obtain();
            // On failure the table is dropped, so the next launch rebuilds it with CREATE TABLE IF
            // NOT EXISTS and a fresh fill. finish() then closes the splash without opening
            // MainActivity.
            message.obj ="테이블 생성에 문제가 있습니다.\n 프로그램을 종료후 재실행 또는 재설치 부탁 드립니다.\n 불편을 드려서 죄송합니다.";
            message.what = RUN_MODE;
            handler.sendMessage(message);

            //데이터 베이스 테이블 삭제
            DatabaseDebug(1);
            //종료 요청
            finish();
        }
    }

    //select를 이용해 db에 데이터 있는지 테스트
    //select하려면 cursor 객체에 담아서 해야함
    private boolean SelectTest(SQLiteDatabase db, String tag)
    {
        Cursor cursor = null;

        // A single known entry is the probe. If it is present, the whole table is treated as
        // already filled.
        String itemname = "개과천선";
        String canScope = "select * from datalist where item = '"+itemname+"';";

        try{
            cursor = db.rawQuery(canScope,null);
            // Zero rows means MakeData must run. A SQLException also counts as "no data".
            if(cursor.getCount()>0)
            {
                while(cursor.moveToNext())
                {
                    itemname = cursor.getString(0);
                    // Columns 0 to 2 are item, itemhanja and itemmeaning, in the order of the
                    // CREATE TABLE statement.
                    itemname = "item:"+itemname+",itemhanja:"+cursor.getString(1)+",itemmeaning:"+cursor.getString(2);
                    Log.d(tag,itemname);
                }
                return true;
            }
            return false;
        }catch(SQLException e)
        {
            e.printStackTrace();
            return false;
        }finally {
            // Runs on every return path, including the early true and false returns.
            if(cursor!=null)
                cursor.close();
        }
    }

    //데이터 베이스 테이블 삭제
    private void DatabaseDebug(int mode)
    {
        //db헬퍼 클래스를 가져와서 dbhelper에 대입 db파일없을시 생성명령 수행
        MySQLiteOpenHelper dbhelper = new MySQLiteOpenHelper(SplashScreenActivity.this, "gsiSajaseongeo.db", null, 1);
        SQLiteDatabase db = null;

        try {

            //데이터 베이스를 쓰기 모드로 오픈
            db = dbhelper.getWritableDatabase();
            //모드 구분
            if(mode==0)
            {
                //디버깅용 기존 테이블 데이터 삭제
                db.execSQL("delete from datalist;");
            }else
            {
                //디버깅용 :기존 테이블 삭제
                db.execSQL("drop table datalist;");
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }


    //메인 이동
    private void NextScreen()
    {
        //메인 화면 띄우기
        Intent mainIntent = new Intent(SplashScreenActivity.this,MainActivity.class);
        //액티비티 시작하고 기존 액티비티 꺼버리기
        startActivity(mainIntent);
        // Removes the splash from the back stack, so Back from MainActivity does not return here.
        finish();
    }
}
