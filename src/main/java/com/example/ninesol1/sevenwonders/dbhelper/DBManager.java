/*
 * Reads wonder rows from a prebuilt SQLite file bundled in the app's assets. createDataBase must
 * run first. It checks whether the file exists at the app's database path and copies the asset
 * over it when the file is missing or when the version stored in SettingsSharedPref is 1 or lower,
 * then records version 2. The query methods each get a handle through the shared SQLiteOpenHelper
 * and select rows of one language table by topic. They map each row into a WondersModelClass and
 * close the cursor and database before returning.
 */
package com.example.ninesol1.sevenwonders.dbhelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.ninesol1.sevenwonders.data_model.WondersModelClass;
import com.example.ninesol1.sevenwonders.preference.SettingsSharedPref;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public class DBManager {


    /**
     * Column names of the language tables. The queries below read the same names as literals, so a
     * renamed column must be changed in both places.
     */
    public static final String FLD_topics = "topic";
    public static final String FLD_Wonders = "Wonders";
    public static final String FLD_FAV = "Favorite";

    public static final String FLD_Description = "Detail";

    private final Context context;


    private DatabaseHelper DBHelper;


    private SQLiteDatabase db;

    /**
     * One name serves as both the asset file name and the file name under the app's database
     * directory, so the two must match.
     */
    private static final String DATABASE_NAME = "SevenWonders_DB.sqlite";
    /**
     * Passed to SQLiteOpenHelper, and compared in createDataBase with the version kept in
     * preferences, which is a separate counter.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Each language has its own table with the same columns; the English table also serves
     * getWonderDetail.
     */
    private String Table_English_Wonders = "English";

    private String Table_Hindi_Wonders = "Hindi";
    private String Table_Chinese_Wonders = "Chinese";
    private String Table_Spanish_Wonders = "Spanish";
    private String Table_Urdu_Wonders = "Urdu";


    /**
     * Only builds the helper; no database is opened until open or a query asks for one.
     */
    public DBManager(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);

    }

    @SuppressLint("SdCardPath")
    private static class DatabaseHelper extends SQLiteOpenHelper {


        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }

        /**
         * Left empty: tables and rows come from the copied asset file, not from SQL run here.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {


        }

        /**
         * Empty, so changing DATABASE_VERSION runs no migration; refreshed content comes from
         * createDataBase copying the asset again.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        }
    }

    /**
     * The boolean is ignored; this behaves exactly like the one-argument constructor.
     */
    public DBManager(Context ctx, boolean unused) {
        this(ctx);
    }

    /**
     * Stores a writable handle in the db field. The query methods do not use it and fetch their
     * own handles from the helper.
     */
    public DBManager open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        DBHelper.close();
    }


    // Copies the bundled database from assets when missing or outdated
    public void createDataBase() throws IOException {
        // The instance is not kept; it is constructed before the static chkDbVersion and
        // setDbVersion calls below.
        new SettingsSharedPref(context);
        boolean dbExist = checkDataBase();
        int dbVersion = SettingsSharedPref.chkDbVersion();
        // Example: on first launch there is no file, so the helper creates an empty database, the
        // asset replaces it, and 2 is stored. A later launch with stored version 1 copies again
        // and stores 2. With stored version 2, nothing is copied.
        if (dbExist) {
            if (dbVersion <= 1) {
                copyDataBase();
                SettingsSharedPref.setDbVersion(2);

            } else if (DATABASE_VERSION > dbVersion) {
                SettingsSharedPref.setDbVersion(2);

            }
        } else {
            // Opening through the helper creates the database file at the path that copyDataBase
            // then overwrites.
            this.DBHelper.getReadableDatabase();
            try {
                copyDataBase();
                SettingsSharedPref.setDbVersion(2);
            } catch (IOException e) {
                // In this branch a copy failure becomes an Error; in the existing-file branch the
                // IOException propagates to the caller.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Reports whether a database opens read-only at the expected path. An SQLiteException, such as
     * for a missing file, leaves checkDB null, and a successful handle is closed at once.
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {

            // database does't exist yet.

        }

        if (checkDB != null) {

            checkDB.close();

        }

        return checkDB != null;
    }

    /**
     * Overwrites the file at the database path with the asset bytes in 1 KB chunks. The loop ends
     * when read returns 0 or -1. Both streams are closed even when a read or write fails.
     */
    public void copyDataBase() throws IOException {
        String DB_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        try {
            OutputStream output = new FileOutputStream(DB_PATH);
            try {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            myInput.close();
        }
    }

    /**
     * Returns English rows whose topic equals the argument, in cursor order; no match gives an
     * empty list. The topic is bound through the ? placeholder, so quotes in it need no escaping.
     */
    public ArrayList<WondersModelClass> getWonders(String topics) {

        ArrayList<WondersModelClass> english = new ArrayList<WondersModelClass>();
        String getAll = "select * from " + Table_English_Wonders + " where topic = ?";

        SQLiteDatabase db = this.DBHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(getAll, new String[]{topics});
        // moveToFirst is false on an empty result, so the do-while body runs only when at least
        // one row exists.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                WondersModelClass wondersClass = new WondersModelClass();

                wondersClass.settopics(cursor.getString(cursor
                        .getColumnIndex("topic")));

                wondersClass.setDescription(cursor.getString(cursor
                        .getColumnIndex("Detail")));

                wondersClass.setwonders(cursor.getString(cursor
                        .getColumnIndex("Wonders")));


                english.add(wondersClass);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closing here means every call opens and closes its own database handle. fav is never
        // read, so it stays 0 in each model.
        db.close();
        return english;
    }

    /**
     * Same query and mapping as getWonders, against the Hindi table.
     */
    public ArrayList<WondersModelClass> getHindiWonders(String topics) {

        ArrayList<WondersModelClass> hindi = new ArrayList<WondersModelClass>();
        String getAll = "select * from " + Table_Hindi_Wonders + " where topic = ?";

        SQLiteDatabase db = this.DBHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(getAll, new String[]{topics});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                WondersModelClass wondersClass = new WondersModelClass();


                wondersClass.settopics(cursor.getString(cursor
                        .getColumnIndex("topic")));

                wondersClass.setDescription(cursor.getString(cursor
                        .getColumnIndex("Detail")));

                wondersClass.setwonders(cursor.getString(cursor
                        .getColumnIndex("Wonders")));

                hindi.add(wondersClass);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return hindi;
    }

    /**
     * Same as getWonders, against the Chinese table.
     */
    public ArrayList<WondersModelClass> getChineseWonders(String topics) {

        ArrayList<WondersModelClass> chinese = new ArrayList<WondersModelClass>();
        String getAll = "select * from " + Table_Chinese_Wonders + " where topic = ?";

        SQLiteDatabase db = this.DBHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(getAll, new String[]{topics});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                WondersModelClass wondersClass = new WondersModelClass();


                wondersClass.settopics(cursor.getString(cursor
                        .getColumnIndex("topic")));

                wondersClass.setDescription(cursor.getString(cursor
                        .getColumnIndex("Detail")));

                wondersClass.setwonders(cursor.getString(cursor
                        .getColumnIndex("Wonders")));
                chinese.add(wondersClass);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return chinese;
    }


    /**
     * Same as getWonders, against the Spanish table.
     */
    public ArrayList<WondersModelClass> getSpanishWonders(String topics) {

        ArrayList<WondersModelClass> spanish = new ArrayList<WondersModelClass>();
        String getAll = "select * from " + Table_Spanish_Wonders + " where topic = ?";

        SQLiteDatabase db = this.DBHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(getAll, new String[]{topics});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                WondersModelClass wondersClass = new WondersModelClass();


                wondersClass.settopics(cursor.getString(cursor
                        .getColumnIndex("topic")));

                wondersClass.setDescription(cursor.getString(cursor
                        .getColumnIndex("Detail")));

                wondersClass.setwonders(cursor.getString(cursor
                        .getColumnIndex("Wonders")));
                spanish.add(wondersClass);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return spanish;
    }

    /**
     * Same as getWonders, against the Urdu table.
     */
    public ArrayList<WondersModelClass> getUrduWonders(String topics) {

        ArrayList<WondersModelClass> urdu = new ArrayList<WondersModelClass>();
        String getAll = "select * from " + Table_Urdu_Wonders + " where topic = ?";

        SQLiteDatabase db = this.DBHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(getAll, new String[]{topics});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                WondersModelClass wondersClass = new WondersModelClass();

                wondersClass.settopics(cursor.getString(cursor
                        .getColumnIndex("topic")));

                wondersClass.setDescription(cursor.getString(cursor
                        .getColumnIndex("Detail")));

                wondersClass.setwonders(cursor.getString(cursor
                        .getColumnIndex("Wonders")));

                urdu.add(wondersClass);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return urdu;
    }


    /**
     * Reads the English row whose topic text equals the number and never returns null: no match
     * gives a model with all fields unset.
     */
    public WondersModelClass getWonderDetail(int IDS) {
        WondersModelClass wondersClass = new WondersModelClass();
        // The int is written into a quoted literal, so 3 becomes where topic = '3'.
        String getDataFromID = "select * from " + Table_English_Wonders + " where topic = '" + IDS + "'";


        SQLiteDatabase db = this.DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(getDataFromID, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Each row overwrites the same model, so with several matches the last row in cursor
            // order wins.
            do {

                wondersClass.settopics(cursor.getString(cursor
                        .getColumnIndex("topic")));

                wondersClass.setwonders(cursor.getString(cursor
                        .getColumnIndex("Wonders")));

                wondersClass.setDescription(cursor.getString(cursor
                        .getColumnIndex("Detail")));


            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return wondersClass;
    }


}
