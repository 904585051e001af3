/*
 * Stores finished workouts in one SQLite table, with an auto-increment id, start and end
 * timestamps and a muscle-group text. It reads them back filtered by start time. A single
 * synchronized, lazily created instance built on the application context is shared by all callers.
 * Rows are written by saveWorkoutData and read by getListOfTracks, both through the helper's own
 * database connection.
 */
package galsatro.vivik.modal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String WORKOUT_RESULTS_TABLE = "workout_results_table";
    private static final String KEY_WORKOUT_ID = "_id";
    private static final String KEY_WORKOUT_START_TIMESTAMP = "workout_start_time";
    private static final String KEY_WORKOUT_END_TIMESTAMP = "workout_end_time";
    private static final String KEY_WORKOUT_MUSCLE_GROUP = "workout_muscle_group";
    public static final String DATABASE_NAME = "fitzeeeGalsaTro.db";
    private static final int DB_VERSION = 1;



    //we use Android SingleTone pattern to create only one instance of a database
    private static DatabaseHelper sInstance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String sql = " CREATE TABLE " + WORKOUT_RESULTS_TABLE +
                "("+
                KEY_WORKOUT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "+
                KEY_WORKOUT_START_TIMESTAMP + " INTEGER, "+
                KEY_WORKOUT_END_TIMESTAMP + " INTEGER, "+
                KEY_WORKOUT_MUSCLE_GROUP + " TEXT "+
                ");";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * synchronized stops two threads from each creating a helper on first use. The application
     * context keeps the singleton from holding on to an activity.
     */
    public static synchronized DatabaseHelper getInstance(Context context){
        if(sInstance == null){
            sInstance = new DatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public boolean saveWorkoutData(WorkoutDataToBeSavedInDb workoutData){
        SQLiteDatabase database = getWritableDatabase();
        ContentValues workoutResults = new ContentValues();
        workoutResults.put(KEY_WORKOUT_START_TIMESTAMP,workoutData.workoutStartTimeStamp);
        workoutResults.put(KEY_WORKOUT_END_TIMESTAMP,workoutData.workoutEndTimeStamp);
        workoutResults.put(KEY_WORKOUT_MUSCLE_GROUP,workoutData.workoutMuscleGroup);
        // insert reports failure as -1, so the method returns false only in that case and never
        // throws for a rejected row.
        long rowId = database.insert(WORKOUT_RESULTS_TABLE, null, workoutResults);
        return rowId != -1;
    }

    public ArrayList<WorkoutDataToBeSavedInDb> getListOfTracks(final long dateFromStart, final long endDate){
        ArrayList<WorkoutDataToBeSavedInDb> listOfTracks = new ArrayList<>();

        // Every row is fetched, newest id first. The date filtering happens below in Java rather
        // than in SQL, so the cost grows with the whole table.
        String trackQuery = " SELECT * FROM " + WORKOUT_RESULTS_TABLE +" ORDER BY "+ KEY_WORKOUT_ID+" DESC ";
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery(trackQuery, null);
        if(cursor.moveToFirst()){
            do{
                long date = cursor.getLong(cursor.getColumnIndex(KEY_WORKOUT_START_TIMESTAMP));
                // Both bounds are exclusive. With dateFromStart 1000 and endDate 2000, a start of
                // 1500 is kept but 1000 and 2000 are skipped. The list stays in descending id
                // order.
                if(date > dateFromStart && date < endDate){
                    WorkoutDataToBeSavedInDb workoutData = new WorkoutDataToBeSavedInDb();
                    workoutData.workoutId = cursor.getLong(cursor.getColumnIndex(KEY_WORKOUT_ID));
                    workoutData.workoutStartTimeStamp = cursor.getLong(cursor.getColumnIndex(KEY_WORKOUT_START_TIMESTAMP));
                    workoutData.workoutEndTimeStamp = cursor.getLong(cursor.getColumnIndex(KEY_WORKOUT_END_TIMESTAMP));
                    workoutData.workoutMuscleGroup = cursor.getString(cursor.getColumnIndex(KEY_WORKOUT_MUSCLE_GROUP));
                    listOfTracks.add(workoutData);
                }
            }
            while (cursor.moveToNext());
        }
        // The cursor is closed only after the loop. The database itself stays open for the shared
        // helper.
        cursor.close();
        return listOfTracks;
    }
}
