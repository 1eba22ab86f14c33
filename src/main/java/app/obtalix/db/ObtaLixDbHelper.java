/*
 * Stores two kinds of match records, "lagai" and "session", in one SQLite database, each as a name
 * table (TEAM1, TEAM2, DATE) and a detail table whose PID column holds the ID of a name row.
 * Callers insert a name row, then read its new ID with countLagaiMatchNames or
 * countSessionMatchNames and pass that ID as the pid of each detail row. Sum, list and update
 * methods then work on the detail rows by PID or by ID. The delete-with-details methods remove all
 * detail rows for a pid before removing the name row with that ID.
 */
package app.obtalix.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velviza.model.obtalix.PlayObtaLix;
import com.velviza.model.obtalix.PlaySession;
import com.velviza.model.obtalix.SaveMatchesCalculator;
import com.velviza.model.obtalix.SaveMatchesPlaySession;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper opens the file on the first getWritableDatabase or getReadableDatabase call and
 * runs onCreate only when the file does not yet exist; every method here gets the database through
 * those calls.
 */
public class ObtaLixDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "DataHelper";
    private static final String DATABASE_NAME = "ObtaLix.db";
    private static final String TABLE_NAME = "PlayObtaLixMatchDetail";
    private static final String TABLE_SESSION = "SessionMatchDetail";
    /**
     * Detail-table column that links a row to the ID of a name row; the per-pid queries, sums and
     * cascading deletes all filter on it.
     */
    private static final String PID = "PID";
    private static final String RATE = "RATE";
    private static final String AMOUNT = "AMOUNT";
    private static final String KHAI_LAGAI = "KHAI_LAGAI";
    private static final String TEAM = "TEAM";
    private static final String TEAM1 = "TEAM1";
    private static final String TEAM2 = "TEAM2";
    private static final String DATE = "DATE";
    private static final String OVER = "OVER";
    private static final String MATCH_SCORE = "MATCH_SCORE";
    private static final String DRAW = "DRAW";
    private static final String YOUR_BID = "YOUR_BID";
    private static final String UP_DOWN = "UP_DOWN";
    private static final String WIN_LOSS_AMOUNT = "WIN_LOSS_AMOUNT";
    private static final String WIN_LOSS = "WIN_LOSS";

    /**
     * Autoincrement primary key used as the first column, index 0, of all four tables.
     */
    public static final String COL_1 = "ID";
    /**
     * Declared INTEGER so the sum queries add these per-row team amounts as numbers.
     */
    private static final String COLUMN_FST_TEAM_AMMOUNT = "FST_TEAM_AMMOUNT";
    private static final String COLUMN_SEC_TEAM_AMMOUNT = "SEC_TEAM_AMMOUNT";

    private static final String TABLE_NAME_CALCULATOR_AMMOUNT = "Test_Calculator";
    private static final String COLUMN_TEAM1_AMMOUNT = "TEAM1_AMMOUNT";
    private static final String COLUMN_TEAM2_AMMOUNT = "TEAM2_AMMOUNT";

    private static final String TABLE_NAME_MAIN = "PlayObtaLixMatchName";
    private static final String COLUMN_AMOUNT = "AMOUNT";
    private static final String COLUMN_PID = "PID";

    private static final String SESSION_MAIN_TABLE = "SessionMatchName";


    /**
     * Schema version is fixed at 1, so onUpgrade is never reached; raising it would call
     * onUpgrade, which leaves the existing tables unchanged.
     */
    public ObtaLixDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);

    }

    /**
     * The column order in each CREATE statement fixes the cursor indexes that the list readers
     * pass to getString, so reordering columns here means changing those readers too.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column indexes: 0 ID, 1 PID, 2 RATE, 3 AMOUNT, 4 KHAI_LAGAI, 5 TEAM, 6 and 7 team
        // amounts, 8 DRAW, 9 DATE; the readers use 0 to 8.
        db.execSQL(
                "create table " + TABLE_NAME +
                        " (" + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + PID + " INTEGER," + RATE + " TEXT," + AMOUNT + " TEXT," + KHAI_LAGAI + " TEXT," +
                        TEAM + " TEXT," + COLUMN_FST_TEAM_AMMOUNT + " INTEGER," + COLUMN_SEC_TEAM_AMMOUNT + " INTEGER,"
                        + DRAW + " INTEGER," + DATE + " TEXT)"
        );


        // The lagai name table; its ID becomes the PID of rows in TABLE_NAME.
        db.execSQL(
                "create table " + TABLE_NAME_MAIN +
                        " (" + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + TEAM1 + " TEXT," + TEAM2 + " TEXT," + DATE + " TEXT)"
        );

        // The session name table, with the same layout; its ID becomes the PID of rows in
        // TABLE_SESSION.
        db.execSQL(
                "create table " + SESSION_MAIN_TABLE +
                        " (" + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + TEAM1 + " TEXT," + TEAM2 + " TEXT," + DATE + " TEXT)"
        );

        // Column indexes: 0 ID, 1 PID, 2 OVER, 3 MATCH_SCORE, 4 YOUR_BID, 5 AMOUNT, 6 UP_DOWN, 7
        // WIN_LOSS_AMOUNT, 8 WIN_LOSS, as read by both session detail readers.
        db.execSQL(
                "create table " + TABLE_SESSION +
                        " (" + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + PID + " INTEGER," + OVER + " INTEGER," + MATCH_SCORE + " INTEGER,"
                        + YOUR_BID + " INTEGER," + AMOUNT + " INTEGER," +
                        UP_DOWN + " TEXT," + WIN_LOSS_AMOUNT + " INTEGER," + WIN_LOSS + " TEXT)"
        );

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * pid must be decimal integer text such as "4"; otherwise Integer.parseInt throws
     * NumberFormatException before anything is written.
     */
    public boolean insertLagaiDetail(String pid, String rate, String amount, String obtaLix,
                                     String team, int fst_team_amount, int sec_team_amuont,
                                     int draw, String date
    ) {

        SQLiteDatabase db1 = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(PID, Integer.parseInt(pid));
        contentValues.put(RATE, rate);
        contentValues.put(AMOUNT, amount);
        contentValues.put(KHAI_LAGAI, obtaLix);
        contentValues.put(TEAM, team);
        contentValues.put(COLUMN_FST_TEAM_AMMOUNT, fst_team_amount);
        contentValues.put(COLUMN_SEC_TEAM_AMMOUNT, sec_team_amuont);
        contentValues.put(DRAW, draw);
        contentValues.put(DATE, date);
        // insert returns -1 on failure instead of throwing, which the check below turns into
        // false.
        long result = db1.insert(TABLE_NAME, null, contentValues);
        if (result == -1) return false;
        else
            return true;
    }


    /**
     * Returns column 0, the ID, of the last row the PID query yields, which is taken as the most
     * recent detail for that pid. At least one row must match: on an empty cursor moveToLast
     * returns false and getString(0) throws.
     */
    public Integer getLastLagaiDetailIdByPid(int PId) {

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + TABLE_NAME + " WHERE " + PID + " =  " + PId;
        Cursor cursor = db.rawQuery(Query, null);

        cursor.moveToLast();
        String id = cursor.getString(0);
        cursor.close();
        return Integer.parseInt(id);
    }


    /**
     * Matches the row by ID alone, so PID and DATE keep their stored values. The result is true
     * whatever number of rows update changed.
     */
    public boolean updateLagaiDetail(int id, int pid, String rate, String amount,
                                     String obtalix, String team,
                                     int fst_team_ammount, int sec_team_ammount, int draw
    ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(RATE, rate);
        values.put(AMOUNT, amount);
        values.put(KHAI_LAGAI, obtalix);
        values.put(TEAM, team);
        values.put(COLUMN_FST_TEAM_AMMOUNT, fst_team_ammount);
        values.put(COLUMN_SEC_TEAM_AMMOUNT, sec_team_ammount);
        values.put(DRAW, draw);
        // updating row
        db.update(TABLE_NAME, values, COL_1 + " = ?",
                new String[]{String.valueOf(id)});
        return true;
    }

    /**
     * Deletes by ID alone and returns the count of rows removed, 0 when no row has that ID.
     */
    public Integer deleteLagaiDetail(String id, int Pid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_NAME, COL_1 + " = ?", new String[]{String.valueOf(id)});

    }


    /**
     * An aggregate with no GROUP BY yields exactly one row, so moveToFirst succeeds even when no
     * row matches; sum is then NULL and getInt reads it as 0. The column is found by its
     * expression text, and the lint suppression covers getColumnIndex's possible -1. Example: pid
     * 3 rows with 100 and 250 give 350.
     */
    @SuppressLint("Range")
    public Integer getSumFirstTeamAmount(int pid) {
        SQLiteDatabase db1 = this.getWritableDatabase();

        Cursor cursor = db1.rawQuery("SELECT sum(" + COLUMN_FST_TEAM_AMMOUNT
                + ") FROM " + TABLE_NAME + " WHERE " + PID + "=" + pid, null);
        cursor.moveToFirst();
        int sumFirstTeam = cursor.getInt(cursor.getColumnIndex("sum(" + COLUMN_FST_TEAM_AMMOUNT + ")"));
        cursor.close();
        return sumFirstTeam;

    }

    /**
     * Works like getSumFirstTeamAmount, summing the second team column for the pid; no matching
     * rows give 0.
     */
    @SuppressLint("Range")
    public Integer getSumSecondTeamAmount(int pid) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT sum(" + COLUMN_SEC_TEAM_AMMOUNT
                + ") FROM " + TABLE_NAME + " WHERE " + PID + "=" + pid, null);
        cursor.moveToFirst();
        int sumSecondTeam = cursor.getInt(cursor.getColumnIndex("sum(" + COLUMN_SEC_TEAM_AMMOUNT + ")"));
        cursor.close();
        return sumSecondTeam;

    }

    // last_insert_rowid() yields one row per table row, so the count is the table's row count
    public int countLagaiDetails() {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT last_insert_rowid()" + " FROM " + TABLE_NAME;
        Cursor cursor = db.rawQuery(Query, null);

        cursor.moveToLast();
        // getCount does not depend on where the cursor is positioned, so an empty table gives 0
        // here without an error.
        int id = cursor.getCount();
        cursor.close();
        return id;
    }

    /**
     * On success the new row's ID can be read with countLagaiMatchNames and used as pid for
     * insertLagaiDetail.
     */
    public boolean insertLagaiMatchName(String team1, String team2, String date) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(TEAM1, team1);
        contentValues.put(TEAM2, team2);
        contentValues.put(DATE, date);
        // Insert the new row, returning the primary key value of the new row

        long result = db.insert(TABLE_NAME_MAIN, null, contentValues);
        if (result == -1) return false;
        else
            return true;
    }

    /**
     * Returns the id of the lagai name row just inserted: the query gives last_insert_rowid() once
     * per table row.
     */
    public int countLagaiMatchNames() {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT last_insert_rowid()" + " FROM " + TABLE_NAME_MAIN;
        Cursor cursor = db.rawQuery(Query, null);

        cursor.moveToLast();
        // Every row carries the same value, the rowid of the latest insert on this connection, so
        // this must run right after insertLagaiMatchName with no other insert in between. Example:
        // if that insert got ID 7, every row reads 7 and 7 is returned. The table needs at least
        // one row for getInt(0) to have a row to read.
        int id = cursor.getInt(0);
        cursor.close();
        return id;
    }

    /**
     * Counterpart of insertLagaiMatchName for the session name table; pair it with
     * countSessionMatchNames.
     */
    public boolean insertSessionMatchName(String team1, String team2, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(TEAM1, team1);
        contentValues.put(TEAM2, team2);
        contentValues.put(DATE, date);
        // Insert the new row, returning the primary key value of the new row

        long result = db.insert(SESSION_MAIN_TABLE, null, contentValues);
        if (result == -1) return false;
        else
            return true;
    }

    /**
     * The string values go into INTEGER columns, where SQLite's type affinity stores numeric text
     * such as "12" as the integer 12. pid is parsed first, so non-numeric text throws before any
     * write.
     */
    public boolean insertSessionDetail(String pid, String over, String matchScore,
                                       String yourBid, String amount, String updown,
                                       int profit_loss_amount, String profitLoss) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();


        contentValues.put(PID, Integer.parseInt(pid));
        contentValues.put(OVER, over);
        contentValues.put(MATCH_SCORE, matchScore);
        contentValues.put(YOUR_BID, yourBid);
        contentValues.put(AMOUNT, amount);
        contentValues.put(UP_DOWN, updown);
        contentValues.put(WIN_LOSS_AMOUNT, profit_loss_amount);
        contentValues.put(WIN_LOSS, profitLoss);
        // Insert the new row, returning the primary key value of the new row

        long result = db.insert(TABLE_SESSION, null, contentValues);
        return result != -1;
    }

    /**
     * Same lookup as getLastLagaiDetailIdByPid on the session detail table; at least one row must
     * match the pid.
     */
    public Integer getLastSessionDetailIdByPid(int PId) {

        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT * FROM " + TABLE_SESSION + " WHERE " + PID + " =  " + PId;

        Cursor cursor = db.rawQuery(Query, null);

        cursor.moveToLast();
        String id = cursor.getString(0);
        cursor.close();

        return Integer.parseInt(id);
    }

    /**
     * Returns the id of the session name row just inserted, the same way as countLagaiMatchNames.
     */
    public int countSessionMatchNames() {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "SELECT last_insert_rowid()" + " FROM " + SESSION_MAIN_TABLE;
        Cursor cursor = db.rawQuery(Query, null);

        cursor.moveToLast();
        // Reads last_insert_rowid(), so it gives the session name ID only when the session name
        // insert was the latest insert on this connection.
        int id = cursor.getInt(0);
        cursor.close();
        return id;
    }

    /**
     * The sum arrives as text and is parsed. When no row matches, sum is NULL, getString returns
     * null and the result stays 0. Example: amounts -200 and 500 give "300", returned as 300.
     */
    public Integer getSumWinLossAmount(int pid) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT sum(" + WIN_LOSS_AMOUNT
                + ") FROM " + TABLE_SESSION + " WHERE " + PID + "=" + pid, null);
        cursor.moveToFirst();
        int sum_WinLossAmount = 0;
        if (cursor.getString(0) != null) {
            sum_WinLossAmount = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();
        return sum_WinLossAmount;

    }


    /**
     * Updates by ID only and returns true whatever update changed; winlossamount is text stored
     * into an INTEGER column, converted by type affinity.
     */
    public boolean updateSessionDetail(int id, String over, String matchscore,
                                       String yourBid, String Amount, String updown,
                                       String winlossamount, String profitLoss
    ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(OVER, over);
        values.put(MATCH_SCORE, matchscore);
        values.put(YOUR_BID, yourBid);
        values.put(AMOUNT, Amount);
        values.put(UP_DOWN, updown);
        values.put(WIN_LOSS_AMOUNT, winlossamount);
        values.put(WIN_LOSS, profitLoss);
        // updating row
        db.update(TABLE_SESSION, values, COL_1 + " = ?",
                new String[]{String.valueOf(id)});
        return true;
    }

    /**
     * Deletes detail rows before the name row so no detail keeps a PID whose name row is gone. The
     * first delete in the loop already removes every matching row; later passes delete nothing
     * because the cursor was filled beforehand. Returns the number of name rows deleted, 0 or 1.
     */
    public Integer deleteSessionMatchWithDetails(String pid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM " + TABLE_SESSION + " WHERE " + PID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(pid)});
        cursor.moveToNext();
        if (cursor.getCount() != 0) {
            do {
                // Deletes by PID, not per cursor row.
                db.delete(TABLE_SESSION, PID + " = ?", new String[]{String.valueOf(pid)});
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The pid passed in is matched against the name table's ID column.
        return db.delete(SESSION_MAIN_TABLE, COL_1 + " = ?", new String[]{String.valueOf(pid)});

    }

    /**
     * Deletes one session detail by ID and returns the count removed.
     */
    public Integer deleteSessionDetail(String id, int Pid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_SESSION, COL_1 + " = ?", new String[]{String.valueOf(id)});

    }

    /**
     * Same order as deleteSessionMatchWithDetails: all lagai details with this PID go first, then
     * the lagai name row whose ID equals pid.
     */
    public Integer deleteLagaiMatchWithDetails(String pid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + PID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(pid)});
        cursor.moveToNext();
        if (cursor.getCount() != 0) {
            do {
                db.delete(TABLE_NAME, PID + " = ?", new String[]{String.valueOf(pid)});
            } while (cursor.moveToNext());
        }
        cursor.close();
        return db.delete(TABLE_NAME_MAIN, COL_1 + " = ?", new String[]{String.valueOf(pid)});

    }


    /**
     * moveToNext puts the cursor on the first row, and the getCount guard keeps the do-while from
     * reading an empty cursor, so an empty table yields an empty list. Indexes 0 to 3 follow the
     * CREATE order: ID, TEAM1, TEAM2, DATE.
     */
    public List<SaveMatchesPlaySession> getSessionMatchNames() {

        String query = "SELECT  * FROM " + SESSION_MAIN_TABLE;
        List<SaveMatchesPlaySession> list = new ArrayList<SaveMatchesPlaySession>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        c.getCount();
        c.moveToNext();
        if (c.getCount() != 0) {
            do {
                SaveMatchesPlaySession playSession = new SaveMatchesPlaySession();
                playSession.setId(c.getString(0));
                playSession.setTeam1(c.getString(1));
                playSession.setTeam2(c.getString(2));
                playSession.setDate(c.getString(3));

                list.add(playSession);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }


    /**
     * Same read loop as getSessionMatchNames over the lagai name table, yielding an empty list
     * when there are no rows.
     */
    public List<SaveMatchesCalculator> getLagaiMatchNames() {
        List<SaveMatchesCalculator> list1 = new ArrayList<SaveMatchesCalculator>();

        String query = "SELECT  * FROM " + TABLE_NAME_MAIN;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        c.getCount();
        c.moveToNext();
        if (c.getCount() != 0) {
            do {
                SaveMatchesCalculator cl = new SaveMatchesCalculator();
                cl.setId(c.getString(0));
                cl.setTeam1(c.getString(1));
                cl.setTeam2(c.getString(2));
                cl.setDate(c.getString(3));

                list1.add(cl);
            } while (c.moveToNext());
        }
        c.close();
        return list1;
    }


    /**
     * The pid is bound as a query argument; each row maps to a PlaySession using the session
     * detail indexes 0 to 8.
     */
    public List<PlaySession> getSessionDetailsByPid(String pid) {

        String query = "SELECT  * FROM " + TABLE_SESSION + " WHERE " + PID + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(pid)});
        c.getCount();
        c.moveToNext();
        List<PlaySession> list = new ArrayList<PlaySession>();
        if (c.getCount() != 0) {
            do {
                PlaySession session = new PlaySession();
                session.setCID(c.getString(0));
                session.setPID(c.getString(1));
                session.setTxt_over(c.getString(2));
                session.setTxt_match_score(c.getString(3));
                session.setTxt_your_bid(c.getString(4));
                session.setTxt_amount(c.getString(5));
                session.setTxt_updown(c.getString(6));
                session.setTxt_profit_loss_amount(c.getString(7));
                session.setTxt_profit_loss(c.getString(8));
                list.add(session);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }


    /**
     * ID is the primary key, so the list holds at most one element and is empty when no row has
     * that ID.
     */
    public List<PlaySession> getSessionDetailsById(int id) {

        String query = "SELECT  * FROM " + TABLE_SESSION + " WHERE " + COL_1 + "=" + id;
        List<PlaySession> list = new ArrayList<PlaySession>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        c.getCount();
        c.moveToNext();
        if (c.getCount() != 0) {
            do {
                PlaySession calculator = new PlaySession();
                calculator.setCID(c.getString(0));
                calculator.setPID(c.getString(1));
                calculator.setTxt_over(c.getString(2));
                calculator.setTxt_match_score(c.getString(3));
                calculator.setTxt_your_bid(c.getString(4));
                calculator.setTxt_amount(c.getString(5));
                calculator.setTxt_updown(c.getString(6));
                calculator.setTxt_profit_loss_amount(c.getString(7));
                calculator.setTxt_profit_loss(c.getString(8));
                list.add(calculator);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }


    /**
     * ID is the primary key, so the list has zero or one element; DATE at index 9 is not read into
     * the object.
     */
    public List<PlayObtaLix> getLagaiDetailById(int id) {

        String query = "SELECT  * FROM " + TABLE_NAME + " WHERE " + COL_1 + "=" + id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        c.getCount();
        c.moveToNext();
        List<PlayObtaLix> list = new ArrayList<PlayObtaLix>();
        list.clear();
        if (c.getCount() != 0) {
            do {
                PlayObtaLix cl = new PlayObtaLix();
                cl.setCID(c.getString(0));
                cl.setPID(c.getString(1));
                cl.setTxt_rate(c.getString(2));
                cl.setTxt_amount(c.getString(3));
                cl.setTxt_khai_Lagai(c.getString(4));
                cl.setTxt_selectteam(c.getString(5));
                cl.setTxt_team1_amount(c.getString(6));
                cl.setTxt_team2_amount(c.getString(7));
                cl.setTxt_draw(c.getString(8));
                list.add(cl);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }


    /**
     * Returns all lagai details for the pid in query order, mapping indexes 0 to 8, and an empty
     * list when none match.
     */
    public List<PlayObtaLix> getLagaiDetailsByPid(int Pid) {
        List<PlayObtaLix> list2 = new ArrayList<PlayObtaLix>();

        String query = "SELECT  * FROM " + TABLE_NAME + " WHERE " + PID + "=" + Pid;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        c.getCount();
        c.moveToNext();
        if (c.getCount() != 0) {
            do {
                PlayObtaLix cl = new PlayObtaLix();

                cl.setCID(c.getString(0));
                cl.setPID(c.getString(1));
                cl.setTxt_rate(c.getString(2));
                cl.setTxt_amount(c.getString(3));
                cl.setTxt_khai_Lagai(c.getString(4));
                cl.setTxt_selectteam(c.getString(5));
                cl.setTxt_team1_amount(c.getString(6));
                cl.setTxt_team2_amount(c.getString(7));
                cl.setTxt_draw(c.getString(8));
                list2.add(cl);
            } while (c.moveToNext());
        }
        c.close();
        return list2;
    }
}
