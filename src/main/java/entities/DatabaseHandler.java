/*
 * Keeps a local SQLite store of categories, signs, their meanings and partners, and converts rows
 * to and from Category, Sign, Meaning and Partner objects. SQLiteOpenHelper opens the database
 * lazily on the first getReadableDatabase or getWritableDatabase call, and on first use it runs
 * onCreate to build the four tables from the CREATE_* strings. onUpgrade and deleteSqliteData drop
 * those tables and rebuild them through the same onCreate. Add methods write one object per call
 * and then close the shared connection, while read methods leave the connection open and close
 * only their cursor. Signs point to categories, and meanings point to signs, only through plain
 * integer columns; getSign joins a sign to its meanings in Java by calling getAllSignMeanings.
 */
package entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "HANDY_VOICE";

    // Categories table name
    private static final String TABLE_CATEGORIES = "categories";

    // Signs table name
    private static final String TABLE_SIGNS = "signs";

    // Meanings table name
    private static final String TABLE_MEANINGS = "meanings";

    // Partners table name
    private static final String TABLE_PARTNERS = "partners";

    // Categories Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SIGNS_COUNT = "signs_count";
    /**
     * rank is shared by the categories, signs and meanings tables, and getAllCategories and
     * getAllSignsByLabel sort on it in ascending order.
     */
    private static final String KEY_RANK = "rank";
    private static final String KEY_ICON = "icon";
    private static final String KEY_DM_SIGNS_COUNT = "signs_dm_count";
    private static final String KEY_N_SIGNS_COUNT = "signs_n_count";

    // Signs Table Columns names
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_UPDATED_AT = "updated_at";
    private static final String KEY_LABEL = "label";
    private static final String KEY_MEDIA = "media";
    /**
     * target holds the audience value of a sign, and getAllCategorySigns matches it against the
     * requested value or the ALL constant.
     */
    private static final String KEY_TARGET = "target";
    private static final String KEY_MEANINGS_COUNT = "meanings_count";

    // Meanings Table Columns names
    private static final String KEY_SIGN_ID = "sign_id";
    private static final String KEY_AUDIO = "audio";
    private static final String KEY_WRITING = "writing";
    private static final String KEY_LANGUAGE = "language";


    // Partners Table Columns names
    private static final String KEY_NAME = "name";
    private static final String KEY_OWNER = "owner";
    private static final String KEY_DESCRIPTION = "description";
    /**
     * latitude and longitude live in TEXT columns and are parsed back with Double.parseDouble when
     * partners are read, so each stored value must be a decimal number in text form.
     */
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_CITY = "city";
    private static final String KEY_PHONENUMBER_1 = "phonenumber_1";
    private static final String KEY_PHONENUMBER_2 = "phonenumber_2";
    private static final String KEY_PHONENUMBER_3 = "phonenumber_3";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FACEBOOK = "facebook";
    private static final String KEY_TWITTER = "twitter";


    /**
     * A null CursorFactory makes SQLite use its default cursors, and DATABASE_VERSION is compared
     * with the version stored in the database file to decide whether onUpgrade runs, for example
     * when it goes from 1 to 2.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // On first open, SQLiteOpenHelper runs onCreate inside a transaction, so if any of these
        // statements throws, no table is kept and onCreate runs again on the next open.
        db.execSQL(CREATE_CATEGORIES_TABLE);
        db.execSQL(CREATE_SIGNS_TABLE);
        db.execSQL(CREATE_MEANINGS_TABLE);
        db.execSQL(CREATE_PARTNERS_TABLE);

    }

    /**
     * These are instance fields, but they are set while the object is constructed, which is before
     * any get call can reach onCreate. INTEGER PRIMARY KEY makes id an alias of the rowid, so
     * inserting an id that already exists is rejected. Column order inside these statements does
     * not matter to the readers, which look every column up by name with getColumnIndex.
     */
    String CREATE_CATEGORIES_TABLE = "CREATE TABLE " + TABLE_CATEGORIES + "("
            + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_TITLE + " TEXT, "
            + KEY_SIGNS_COUNT + " INTEGER, " + KEY_RANK + " INTEGER, " + KEY_DM_SIGNS_COUNT + " INTEGER, " + KEY_N_SIGNS_COUNT + " INTEGER, " + KEY_ICON
            + " TEXT, " + KEY_UPDATED_AT + " DATE )";

    /**
     * category_id links a sign to a category by value only, and no foreign key is declared, so
     * SQLite does not check that the category exists.
     */
    String CREATE_SIGNS_TABLE = "CREATE TABLE " + TABLE_SIGNS + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + KEY_LABEL + " TEXT,"
            + KEY_MEDIA + " TEXT," + KEY_RANK + " INTEGER, " + KEY_UPDATED_AT + " DATE, " + KEY_CATEGORY_ID + " INTEGER,"
            + KEY_MEANINGS_COUNT + " INTEGER," + KEY_TARGET + " TEXT)";

    /**
     * sign_id links each meaning to its sign, and getAllSignMeanings filters on this column.
     */
    String CREATE_MEANINGS_TABLE = " CREATE TABLE " + TABLE_MEANINGS + "("
            + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_WRITING + " TEXT, "
            + KEY_LANGUAGE + " TEXT, " + KEY_AUDIO + " TEXT, " + KEY_RANK + " INTEGER, " + KEY_UPDATED_AT + " DATE, " + KEY_SIGN_ID + " INTEGER )";

    /**
     * Every partner column except id is TEXT, including the coordinates and the phone numbers.
     */
    String CREATE_PARTNERS_TABLE = " CREATE TABLE " + TABLE_PARTNERS + "("
            + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_NAME + " TEXT, "
            + KEY_ICON + " TEXT, " + KEY_DESCRIPTION + " TEXT, " + KEY_LONGITUDE + " TEXT, " + KEY_LATITUDE + " TEXT, "
            + KEY_ADDRESS + " TEXT, " + KEY_OWNER + " TEXT, " + KEY_PHONENUMBER_1 + " TEXT, " + KEY_PHONENUMBER_2 + " TEXT, "
            + KEY_PHONENUMBER_3 + " TEXT, " + KEY_FACEBOOK + " TEXT, " + KEY_TWITTER + " TEXT, " + KEY_EMAIL + " TEXT, " + KEY_COUNTRY + " TEXT, "
            + KEY_CITY + " TEXT, " + KEY_CATEGORY + " TEXT )";


    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older tables if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PARTNERS);
        // No foreign keys are declared, so the drop order has no effect on constraint checks.
        // After the drops, every stored row is lost and onCreate builds empty tables.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEANINGS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SIGNS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES);


        // Create tables again
        onCreate(db);
    }

    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */

    // Adding new Category

    void addCategory(Category category) {
        // getWritableDatabase opens the shared connection, creating the database on first use.
        // This method closes the connection at its end, and the next get call reopens it.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // The id comes from the Category object rather than from SQLite. SQLiteDatabase.insert
        // returns -1 instead of throwing when a row is rejected, and that result is not read here,
        // so a duplicate id leaves the existing row as it was without any notice.
        values.put(KEY_ID, category.getId());
        values.put(KEY_TITLE, category.getTitle());
        values.put(KEY_RANK, category.getRank());
        values.put(KEY_ICON, category.getIcon());
        values.put(KEY_SIGNS_COUNT, category.getSigns_count());
        values.put(KEY_DM_SIGNS_COUNT, category.getDm_signs_count());
        values.put(KEY_N_SIGNS_COUNT, category.getN_signs_count());

        // Inserting Row
        db.insert(TABLE_CATEGORIES, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection

    }

    // Getting single Category
    public Category getCategory(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Six columns are selected and passed to the Category constructor in the order id, title,
        // icon, rank, signs_count and signs_dm_count.
        Cursor cursor = db.query(TABLE_CATEGORIES, new String[]{KEY_ID,
                        KEY_TITLE, KEY_ICON, KEY_RANK, KEY_SIGNS_COUNT, KEY_DM_SIGNS_COUNT}, KEY_ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // moveToFirst returns false when no row has this id, and the getString calls below then
        // throw, so callers must pass an id that exists.
        if (cursor != null)
            cursor.moveToFirst();

        // Numbers are read as strings and then parsed, so a NULL in any integer column makes
        // getString return null and Integer.parseInt throw NumberFormatException.
        Category category = new Category(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))),
                cursor.getString(cursor.getColumnIndex(KEY_TITLE)), cursor.getString(cursor.getColumnIndex(KEY_ICON)),
                Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_RANK))),
                Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_SIGNS_COUNT))),
                Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_DM_SIGNS_COUNT)))
        );
        cursor.close();
        // return category
        return category;
    }

    // Getting All Categories
    public List<Category> getAllCategories() {
        // Every category row is loaded in ascending rank order. An empty table gives an empty
        // list, because moveToFirst returns false and the loop is skipped.
        List<Category> categoryList = new ArrayList<Category>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CATEGORIES + " order by " + KEY_RANK;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // The do/while after moveToFirst visits each row exactly once, including the first,
            // and stops when moveToNext moves past the last row.
            do {
                Category category = new Category();
                // All five integer columns are parsed from their string form, so id, rank,
                // signs_count, signs_dm_count and signs_n_count must be non-null in every row.
                category.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))));
                category.setTitle(cursor.getString(cursor.getColumnIndex(KEY_TITLE)));
                category.setIcon(cursor.getString(cursor.getColumnIndex(KEY_ICON)));
                category.setRank(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_RANK))));
                category.setSigns_count(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_SIGNS_COUNT))));
                category.setDm_signs_count(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_DM_SIGNS_COUNT))));
                category.setN_signs_count(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_N_SIGNS_COUNT))));

                // Adding category to list
                categoryList.add(category);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return category list
        return categoryList;
    }

    // Getting categorys Count
    public int getCategorysCount() {
        // The count comes from fetching every row and asking the cursor for its size, so the whole
        // table is read. An empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_CATEGORIES;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    // Adding new Sign
    void addSign(Sign sign) {
        // This follows the same pattern as addCategory: the caller supplies the id, and a
        // duplicate id makes insert return -1 without writing the row.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // category_id and target are what getAllCategorySigns filters on, and rank sets the order
        // used by getAllSignsByLabel.
        values.put(KEY_ID, sign.getId());
        values.put(KEY_LABEL, sign.getLabel());
        values.put(KEY_MEDIA, sign.getMedia());
        values.put(KEY_MEANINGS_COUNT, sign.getMeanings_count());
        values.put(KEY_CATEGORY_ID, sign.getCategory_id());
        values.put(KEY_TARGET, sign.getTarget());
        values.put(KEY_RANK, sign.getRank());

        // Inserting Row
        db.insert(TABLE_SIGNS, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }

    // Getting single Sign
    public Sign getSign(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Six columns are read, and rank is not among them, so the returned Sign is built without
        // a rank.
        Cursor cursor = db.query(TABLE_SIGNS, new String[]{KEY_ID,
                        KEY_LABEL, KEY_MEDIA, KEY_MEANINGS_COUNT, KEY_CATEGORY_ID, KEY_TARGET}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // If no row has this id, moveToFirst returns false and the reads below throw.
        if (cursor != null)
            cursor.moveToFirst();

        Sign sign = new Sign(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))),
                cursor.getString(cursor.getColumnIndex(KEY_LABEL)), cursor.getString(cursor.getColumnIndex(KEY_MEDIA)),
                cursor.getString(cursor.getColumnIndex(KEY_TARGET)),
                Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_MEANINGS_COUNT))),
                Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_ID)))
        );
        cursor.close();
        // Meanings are loaded by a second query after this cursor is closed, so the returned Sign
        // carries its meanings sorted by language.
        sign.setMeanings(getAllSignMeanings(sign.getId()));
        // return sign
        return sign;
    }

    /**
     * Returns the signs of one category whose target equals the given value or ALL; with target X,
     * rows targeted at X or at All both match. Only id, label, media, meanings_count and target
     * are filled in, and meanings are not loaded. There is no ORDER BY, so rows come back in
     * whatever order SQLite scans them.
     */
    public List<Sign> getAllCategorySigns(int category_id, String target) {
        List<Sign> signList = new ArrayList<Sign>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Both IN values are bound parameters, so the target travels as data and not as SQL text.
        // When target is itself All, both placeholders match the same rows. A null target cannot
        // be bound, and rawQuery then throws.
        String sqlquery = "select * from signs where category_id = ? and target IN (?,?) ";
        Cursor cursor = db.rawQuery(sqlquery, new String[]{String.valueOf(category_id), target, ALL});

        if (cursor.moveToFirst()) {
            do {
                Sign sign = new Sign();
                sign.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))));
                sign.setLabel(cursor.getString(cursor.getColumnIndex(KEY_LABEL)));
                sign.setMedia(cursor.getString(cursor.getColumnIndex(KEY_MEDIA)));
                // meanings_count is parsed with Integer.parseInt, so it must be non-null in every
                // matching row.
                sign.setMeanings_count(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_MEANINGS_COUNT))));
                sign.setTarget(cursor.getString(cursor.getColumnIndex(KEY_TARGET)));

                // Adding sign to list
                signList.add(sign);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return signList;
    }

    /**
     * Finds signs whose label contains the given text anywhere: hello becomes the pattern %hello%,
     * and SQLite's LIKE compares ASCII letters without regard to case. Any % or _ inside the
     * argument also acts as a wildcard, and an empty argument matches every non-null label.
     * Results are sorted by rank.
     */
    public List<Sign> getAllSignsByLabel(String lable) {
        List<Sign> signList = new ArrayList<Sign>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_SIGNS, new String[]{KEY_ID,
                KEY_LABEL, KEY_MEDIA, KEY_MEANINGS_COUNT, KEY_CATEGORY_ID, KEY_TARGET}, KEY_LABEL + " LIKE ?",
                new String[]{"%" + lable + "%"}, null, null, KEY_RANK, null);

        if (cursor.moveToFirst()) {
            do {
                Sign sign = new Sign();
                sign.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))));
                sign.setLabel(cursor.getString(cursor.getColumnIndex(KEY_LABEL)));
                sign.setMedia(cursor.getString(cursor.getColumnIndex(KEY_MEDIA)));
                sign.setMeanings_count(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_MEANINGS_COUNT))));
                sign.setTarget(cursor.getString(cursor.getColumnIndex(KEY_TARGET)));

                // Adding sign to list
                signList.add(sign);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return signList;
    }

    // Getting signs Count
    public int getSignsCount() {
        // As with categories, the count is the size of a cursor over every sign row, and it is 0
        // for an empty table.
        String countQuery = "SELECT  * FROM " + TABLE_SIGNS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    // Adding new Meaning
    void addMeaning(Meaning meaning) {
        // rank and updated_at are not put, so they are stored as NULL. The id comes from the
        // Meaning object and must not already exist, or insert returns -1 and writes nothing.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LANGUAGE, meaning.getLanguage());
        values.put(KEY_WRITING, meaning.getWriting());
        values.put(KEY_AUDIO, meaning.getAudio());
        values.put(KEY_ID, meaning.getId());
        values.put(KEY_SIGN_ID, meaning.getSign_id());

        // Inserting Row
        db.insert(TABLE_MEANINGS, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }

    // Getting single Meaning
    Meaning getMeaning(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_MEANINGS, new String[]{KEY_ID,
                        KEY_WRITING, KEY_LANGUAGE, KEY_AUDIO, KEY_SIGN_ID}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // If no meaning has this id, moveToFirst leaves the cursor without a current row and the
        // reads below throw.
        if (cursor != null)
            cursor.moveToFirst();

        // Arguments go in the order id, writing, language, audio and sign_id, the same order as
        // Meaning's five-argument constructor.
        Meaning meaning = new Meaning(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))),
                cursor.getString(cursor.getColumnIndex(KEY_WRITING)), cursor.getString(cursor.getColumnIndex(KEY_LANGUAGE)),
                cursor.getString(cursor.getColumnIndex(KEY_AUDIO)), Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_SIGN_ID)))
        );
        cursor.close();
        // return meaning
        return meaning;
    }

    // Getting all Meanings of a Sign
    public List<Meaning> getAllSignMeanings(int sign_id) {
        // Returns the meanings of one sign, sorted by language as text. A sign_id with no meanings
        // gives an empty list.
        List<Meaning> meaningList = new ArrayList<Meaning>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_MEANINGS, new String[]{KEY_ID,
                        KEY_WRITING, KEY_LANGUAGE, KEY_AUDIO, KEY_SIGN_ID}, KEY_SIGN_ID + "=?",
                new String[]{String.valueOf(sign_id)}, null, null, KEY_LANGUAGE, null);

        if (cursor.moveToFirst()) {
            do {
                // sign_id is selected but not copied onto the objects, so each Meaning returned
                // here keeps its default sign_id of 0.
                Meaning meaning = new Meaning();
                meaning.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))));
                meaning.setWriting(cursor.getString(cursor.getColumnIndex(KEY_WRITING)));
                meaning.setLanguage(cursor.getString(cursor.getColumnIndex(KEY_LANGUAGE)));
                meaning.setAudio(cursor.getString(cursor.getColumnIndex(KEY_AUDIO)));

                meaningList.add(meaning);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return meaning list
        return meaningList;
    }

    // Getting meanings Count
    public int getMeaningsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_MEANINGS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    // Adding new Partners
    public void addPartner(Partner partner) {
        // icon is not put, so a new partner row stores NULL there, and the read methods then pass
        // a null icon to the Partner constructor.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, partner.getId());
        values.put(KEY_NAME, partner.getName());
        values.put(KEY_DESCRIPTION, partner.getDescription());
        // SQLite's TEXT affinity stores a numeric value as text, which the read methods later
        // parse back with Double.parseDouble.
        values.put(KEY_LONGITUDE, partner.getLongitude());
        values.put(KEY_LATITUDE, partner.getLatitude());
        values.put(KEY_ADDRESS, partner.getAddress());
        values.put(KEY_EMAIL, partner.getEmail());
        values.put(KEY_FACEBOOK, partner.getFacebook());
        values.put(KEY_TWITTER, partner.getTwitter());
        values.put(KEY_CITY, partner.getCity());
        values.put(KEY_COUNTRY, partner.getCountry());
        values.put(KEY_PHONENUMBER_1, partner.getPhonenumber_1());
        values.put(KEY_PHONENUMBER_2, partner.getPhonenumber_2());
        values.put(KEY_PHONENUMBER_3, partner.getPhonenumber_3());
        values.put(KEY_CATEGORY, partner.getCategory());
        values.put(KEY_OWNER, partner.getOwner());

        // Inserting Row
        db.insert(TABLE_PARTNERS, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }

    // Getting single partner
    public Partner getPartner(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The seventeen names cover every column of the partners table.
        Cursor cursor = db.query(TABLE_PARTNERS, new String[]{KEY_ID, KEY_CATEGORY, KEY_NAME, KEY_DESCRIPTION, KEY_ICON,
                        KEY_ADDRESS, KEY_CITY, KEY_OWNER, KEY_PHONENUMBER_1, KEY_PHONENUMBER_2, KEY_PHONENUMBER_3,
                        KEY_EMAIL, KEY_FACEBOOK, KEY_TWITTER, KEY_COUNTRY, KEY_LONGITUDE, KEY_LATITUDE},
                KEY_ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // When no partner has this id, moveToFirst returns false and the reads below throw.
        if (cursor != null)
            cursor.moveToFirst();


        // Longitude and latitude must hold numeric text: Double.parseDouble throws
        // NullPointerException on null and NumberFormatException on any other non-numeric text.
        Partner partner = new Partner(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))),
                cursor.getString(cursor.getColumnIndex(KEY_NAME)),
                cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)),
                cursor.getString(cursor.getColumnIndex(KEY_ICON)),
                cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)),
                cursor.getString(cursor.getColumnIndex(KEY_CITY)),
                cursor.getString(cursor.getColumnIndex(KEY_OWNER)),
                cursor.getString(cursor.getColumnIndex(KEY_PHONENUMBER_1)),
                cursor.getString(cursor.getColumnIndex(KEY_EMAIL)),
                cursor.getString(cursor.getColumnIndex(KEY_FACEBOOK)),
                cursor.getString(cursor.getColumnIndex(KEY_TWITTER)),
                cursor.getString(cursor.getColumnIndex(KEY_COUNTRY)),
                Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_LONGITUDE))),
                Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_LATITUDE))),
                cursor.getString(cursor.getColumnIndex(KEY_PHONENUMBER_1)),
                cursor.getString(cursor.getColumnIndex(KEY_PHONENUMBER_2)),
                cursor.getString(cursor.getColumnIndex(KEY_PHONENUMBER_3)),
                cursor.getString(cursor.getColumnIndex(KEY_CATEGORY))
        );
        cursor.close();
        // return partner
        return partner;
    }

    /**
     * Loads every partner with no ORDER BY, building each one with the same column-to-argument
     * mapping as getPartner. An empty table gives an empty list.
     */
    public List<Partner> getAllPartners() {
        List<Partner> partnerList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_PARTNERS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Partner partner = new Partner(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_ID))),
                        cursor.getString(cursor.getColumnIndex(KEY_NAME)),
                        cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)),
                        cursor.getString(cursor.getColumnIndex(KEY_ICON)),
                        cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)),
                        cursor.getString(cursor.getColumnIndex(KEY_CITY)),
                        cursor.getString(cursor.getColumnIndex(KEY_OWNER)),
                        cursor.getString(cursor.getColumnIndex(KEY_PHONENUMBER_1)),
                        cursor.getString(cursor.getColumnIndex(KEY_EMAIL)),
                        cursor.getString(cursor.getColumnIndex(KEY_FACEBOOK)),
                        cursor.getString(cursor.getColumnIndex(KEY_TWITTER)),
                        cursor.getString(cursor.getColumnIndex(KEY_COUNTRY)),
                        Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_LONGITUDE))),
                        Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_LATITUDE))),
                        cursor.getString(cursor.getColumnIndex(KEY_PHONENUMBER_1)),
                        cursor.getString(cursor.getColumnIndex(KEY_PHONENUMBER_2)),
                        cursor.getString(cursor.getColumnIndex(KEY_PHONENUMBER_3)),
                        cursor.getString(cursor.getColumnIndex(KEY_CATEGORY))
                );

                // Adding partner to list
                partnerList.add(partner);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return partner list
        return partnerList;
    }

    // Target value that matches every audience
    private static final String ALL = "All";


    /**
     * Empties the database by dropping all four tables and recreating them through onCreate.
     * getReadableDatabase returns the writable connection whenever the database can be opened for
     * writing, so the DROP and CREATE statements can run on it, and getWritableDatabase is called
     * only if the returned handle is not open. These statements run outside any explicit
     * transaction, so a failure part way through can leave some tables dropped and others still in
     * place. The connection stays open afterwards.
     */
    public void deleteSqliteData() {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null || !db.isOpen())
            db = getWritableDatabase();

        // Drop older tables if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEANINGS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SIGNS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PARTNERS);

        // Create tables again
        onCreate(db);
    }

}
