/*
 * Rebuilds the app's local tables from fixed seed values. A single public entry point runs four
 * private seeding steps in order: levels, games, gangs and users. The level, game and gang steps
 * each call DatabaseDAO.deleteTable on their table and then add rows through the static insert
 * helpers of LevelTable, GameTable and GangTable. The user step first branches on whether the
 * player ID stored in MyPreference still exists, then adds a short named list and a long bulk list
 * through UserTable. The class keeps no state of its own, so the DatabaseDAO and Context passed in
 * are the only things the steps share.
 */
package com.calnotra.tienlen.data;

import android.content.Context;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.MyPreference;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.model.GameTable;
import com.calnotra.tienlen.model.GangTable;
import com.calnotra.tienlen.model.LevelTable;
import com.calnotra.tienlen.model.UserTable;

/**
 * Has no fields, and every method is static, so nothing here needs an instance. Every call works
 * only on the DatabaseDAO and Context it is given. All work runs on the caller's thread, because
 * nothing in this class moves it elsewhere, so the caller decides which thread does the seeding.
 */
public class Data {

    /**
     * Runs the seeding steps in a fixed order and hands the same DatabaseDAO to each one. This
     * method adds no transaction and catches nothing. If one step throws, the later steps never
     * run, and the tables rebuilt before it stay rebuilt unless the DAO rolls them back itself.
     * Only the game step (for resource strings) and the user step (for MyPreference) read the
     * Context. The level and gang steps take it but never use it.
     */
    public static void createDatabase(Context context, DatabaseDAO databaseDAO) {
        // Levels come first. They need no resources or preferences, so they depend only on the DAO
        // being usable.
        seedLevels(context, databaseDAO);
        // Games are the only step whose row text comes from Android resources rather than literals
        // in this file.
        seedGames(context, databaseDAO);
        // Gangs are seeded between games and users. Nothing in this method passes data from one
        // step to the next, so each step stands on its own apart from the shared DAO.
        seedGangs(context, databaseDAO);
        seedUsers(context, databaseDAO);
        seedUsers(context, databaseDAO);
    }

    // 1. LEVELS
    private static void seedLevels(Context context, DatabaseDAO databaseDAO) {
        // The clear has to come before the inserts. If it ran after them, it would remove the
        // sixteen rows just added and leave the table without levels.
        databaseDAO.deleteTable("level");
        // Each level is a display name plus a threshold. The thresholds go in ascending order from
        // 0, and the gaps widen as they rise: 0, 1000, 5000 and 10000, then steps of 5000 up to
        // 50000, then steps of 10000 up to 90000.
        LevelTable.insertLevel(databaseDAO, "Nô bộc", 0);
        LevelTable.insertLevel(databaseDAO, "Hành khất", 1000);
        LevelTable.insertLevel(databaseDAO, "Hàng rong", 5000);
        LevelTable.insertLevel(databaseDAO, "Tiểu nhị", 10000);

        // This group continues the 5000 step with 15000, 20000, 25000 and 30000. For example, a
        // value of 27000 is above the 25000 entry and below the 30000 one, so it falls between the
        // third and fourth rows of this group.
        LevelTable.insertLevel(databaseDAO, "Cửu Vạn", 15000);
        LevelTable.insertLevel(databaseDAO, "Phú nông", 20000);
        LevelTable.insertLevel(databaseDAO, "Xã tuần", 25000);
        LevelTable.insertLevel(databaseDAO, "Hương trưởng", 30000);

        // This group covers 35000 to 50000, still 5000 apart. 50000 is the last threshold that
        // uses that step size.
        LevelTable.insertLevel(databaseDAO, "Phó lý", 35000);
        LevelTable.insertLevel(databaseDAO, "Lý trưởng", 40000);
        LevelTable.insertLevel(databaseDAO, "Bá hộ", 45000);
        LevelTable.insertLevel(databaseDAO, "Nha vệ", 50000);

        // The final group moves to a step of 10000: 60000, 70000, 80000 and 90000. No threshold
        // above 90000 is inserted, so any value of 90000 or more is at or past the top entry.
        // Adding a level above it means adding a call here with a larger number, placed so that
        // the ascending order is kept.
        LevelTable.insertLevel(databaseDAO, "Đề hạt", 60000);
        LevelTable.insertLevel(databaseDAO, "Phó tổng", 70000);
        LevelTable.insertLevel(databaseDAO, "Chánh tổng", 80000);
        LevelTable.insertLevel(databaseDAO, "Tri Huyện", 90000);
    }

    // 2. GAMES
    private static void seedGames(Context context, DatabaseDAO databaseDAO) {
        // The game table is cleared like the level and gang tables. It is also the only table here
        // that goes through GameTable.deleteSequence before new rows are added, so whatever
        // sequence state that helper manages is reset together with the data.
        databaseDAO.deleteTable("game");
        // The sequence reset comes after the clear and before any insert. Running it after the
        // inserts would reset the sequence while rows already hold values from it.
        GameTable.deleteSequence(databaseDAO);

        // Each game row pairs two resource strings, a name and a rule text. Context.getString
        // resolves them for the Context's current configuration at the moment of seeding. The
        // values passed to insertGame are therefore in the language active during this call, not
        // whatever language is chosen later.
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_sam), context.getString(R.string.law_sam));
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_tlmn), context.getString(R.string.law_tlmn));
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_mau_binh), context.getString(R.string.law_mau_binh));
        // Because the IDs come from the generated R.string class, a game whose resource has been
        // removed fails to compile rather than failing here at run time.
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_ba_cay), context.getString(R.string.law_ba_cay));
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_phom), context.getString(R.string.law_phom));
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_poker), context.getString(R.string.law_poker));
        // The eleven insertGame calls run in the order written. Reordering them changes the order
        // in which the rows are added after the sequence reset.
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_chan), context.getString(R.string.law_chan));
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_xi_to), context.getString(R.string.law_xi_to));
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_xi_dzach), context.getString(R.string.law_xi_dzach));
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_lieng), context.getString(R.string.law_lieng));
        // This is the last game. Adding another one takes a matching name resource and rule
        // resource and one more call in this block.
        GameTable.insertGame(databaseDAO, context.getString(R.string.game_xoc_dia), context.getString(R.string.law_xoc_dia));
    }

    // 3. GANGS
    private static void seedGangs(Context context, DatabaseDAO databaseDAO) {
        // The gang table is cleared and rebuilt with one row. Any gangs stored before this call
        // are not carried over by this step.
        databaseDAO.deleteTable("gang");
        // Only a name is passed for the gang. No other values are given to insertGang here.
        GangTable.insertGang(databaseDAO, "Ăn chơi miền Bắc");
    }

    // 4. USERS
    private static void seedUsers(Context context, DatabaseDAO databaseDAO) {
        // Keep the stored player if present, otherwise start over with a guest account
        if (UserTable.existUser(databaseDAO, MyPreference.getUserID(context))) {
            // Taken when existUser finds the stored ID. This branch passes that ID to
            // UserTable.deleteTable instead of clearing the whole table through DatabaseDAO, and
            // it inserts no new local player. The preference name and ID are left as they were.
            // Which rows remain is decided inside UserTable.deleteTable. The named and bulk users
            // below are added on both branches.
            UserTable.deleteTable(databaseDAO, MyPreference.getUserID(context));
        } else {
            // Reached when existUser reports no row for the ID read from MyPreference, for example
            // when nothing has been saved yet. The whole user table is cleared here, so the local
            // player inserted next is the first user row added in this run.
            databaseDAO.deleteTable("user");
            // insertUser returns the new row's key as a long, and it is kept so it can be stored
            // in preferences. This entry passes Constant.USER_DEFAULT as the name and
            // Constant.MONEY_DEFAULT in the fourth slot, where the seeded users below carry
            // literal amounts. 0L compiles in the fifth slot, so the plain int 0 used there by the
            // other calls is widened by Java to the same parameter type.
            long user0 = UserTable.insertUser(databaseDAO, Constant.USER_DEFAULT, "avatar_1", true, Constant.MONEY_DEFAULT, 0L, false, 1, 0);
            // The name goes into preferences together with the ID. Anything that reads the saved
            // user name then matches the row just inserted.
            MyPreference.setUserName(context, Constant.USER_DEFAULT);
            // The ID can only be saved after insertUser returns it, so this order cannot be
            // swapped. Tracing a second run: getUserID now returns this stored value, existUser
            // finds the row, and the first branch runs instead of clearing the table again.
            MyPreference.setUserID(context, user0);
        }

        // These named users are added on both branches, after the local player has been handled.
        // Each call shares the last four arguments 0, false, 1 and 0. The calls differ in name,
        // avatar key, the boolean third argument and the amount. The amount here is 860600000,
        // which still fits in an int because it is below 2,147,483,647, so no long literal is
        // needed.
        UserTable.insertUser(databaseDAO, "Coder đầu đất", "avatar_1", true, 860600000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Tủ lạnh", "avatar_1", true, 6545000, 0, false, 1, 0);
        // The third argument is false for this entry and for three others in this method. Every
        // call in the bulk list passes true in that position.
        UserTable.insertUser(databaseDAO, "Vịt con", "avatar_3", false, 1501000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Kim Dung", "avatar_4", true, 431000, 0, false, 1, 0);

        // Two entries in this group share the same avatar key. Avatar keys are plain strings, and
        // nothing here checks them against resources before they reach insertUser.
        UserTable.insertUser(databaseDAO, "Tiêu Dao", "avatar_5", false, 511000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Tiểu Long Nữ", "avatar_5", false, 651000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Dương Quá", "avatar_6", true, 150000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "Ngọc Trinh", "avatar_7", false, 196000, 0, false, 1, 0);

        // This is the last named entry before the bulk list. The bulk list continues the same
        // playerNNN pattern starting from 002 and uses the same 396000 amount for its first call.
        UserTable.insertUser(databaseDAO, "player001", "avatar_5", true, 396000, 0, false, 1, 0);

        // Called last, so in insertion order the bulk users come after the local player and every
        // named entry. This is the only place seedExtraUsers is invoked.
        seedExtraUsers(context, databaseDAO);
    }

    /**
     * Adds 585 further users, one insertUser call each, with values written directly in the code.
     * There is no loop or data file, so changing the list means editing these calls. Every call
     * passes true as the third argument and 0, false, 1 and 0 as the last four. Every amount lies
     * between 50,000 and 1,000,000. This method clears nothing; the only clearing of users happens
     * in seedUsers before it is called.
     */
    private static void seedExtraUsers(Context context, DatabaseDAO databaseDAO) {
        // The amount 396000 is the same as that of the last named entry in seedUsers. Amounts may
        // repeat across entries, and nothing here requires them to differ.
        UserTable.insertUser(databaseDAO, "player002", "avatar_4", true, 396000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player003", "avatar_1", true, 282434, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player004", "avatar_6", true, 797185, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player005", "avatar_3", true, 470391, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player006", "avatar_5", true, 733261, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player007", "avatar_5", true, 816169, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player008", "avatar_1", true, 685534, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player009", "avatar_7", true, 163203, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player010", "avatar_3", true, 135635, 0, false, 1, 0);
        // Names are not limited to the playerNNN pattern. Word-style names are mixed into the same
        // sequence and go through the identical call, so a name's position in this list, not its
        // form, sets when it is inserted.
        UserTable.insertUser(databaseDAO, "android", "avatar_1", true, 906815, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_1", true, 745956, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player011", "avatar_1", true, 903177, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player012", "avatar_1", true, 769041, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player013", "avatar_1", true, 662169, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player014", "avatar_3", true, 610883, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player015", "avatar_6", true, 150008, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player016", "avatar_1", true, 741520, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player017", "avatar_5", true, 840760, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player018", "avatar_5", true, 364065, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player019", "avatar_4", true, 188724, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player020", "avatar_1", true, 630030, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player021", "avatar_4", true, 782531, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player022", "avatar_7", true, 745601, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player023", "avatar_7", true, 501637, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player024", "avatar_4", true, 207153, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player025", "avatar_1", true, 489267, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player026", "avatar_1", true, 625018, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player027", "avatar_4", true, 142541, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player028", "avatar_5", true, 430575, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player029", "avatar_4", true, 104360, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player030", "avatar_1", true, 736739, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player031", "avatar_5", true, 485359, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player024", "avatar_1", true, 251915, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player032", "avatar_3", true, 501607, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player033", "avatar_7", true, 419710, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player034", "avatar_4", true, 513004, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player035", "avatar_3", true, 876336, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player036", "avatar_3", true, 854087, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player037", "avatar_3", true, 855848, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player038", "avatar_1", true, 197102, 0, false, 1, 0);
        // 64796 is one of the five-digit amounts. Several appear in the list, and the smallest
        // anywhere in this method is 50574.
        UserTable.insertUser(databaseDAO, "player039", "avatar_1", true, 64796, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player040", "avatar_1", true, 718467, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player041", "avatar_7", true, 410563, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player042", "avatar_6", true, 645907, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player043", "avatar_7", true, 785338, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player044", "avatar_6", true, 197208, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player045", "avatar_4", true, 369976, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player046", "avatar_5", true, 577878, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player047", "avatar_6", true, 247229, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player048", "avatar_1", true, 802806, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player049", "avatar_1", true, 351464, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player050", "avatar_3", true, 750534, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player051", "avatar_5", true, 732564, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player052", "avatar_3", true, 220147, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player053", "avatar_5", true, 393902, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "mobile", "avatar_7", true, 65087, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player054", "avatar_1", true, 303283, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player055", "avatar_3", true, 373566, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player056", "avatar_1", true, 529103, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player057", "avatar_5", true, 401427, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "publish", "avatar_7", true, 646182, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player058", "avatar_7", true, 865035, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player059", "avatar_7", true, 352605, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player060", "avatar_4", true, 625915, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player061", "avatar_7", true, 470142, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player062", "avatar_4", true, 507792, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player063", "avatar_4", true, 412569, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player064", "avatar_5", true, 858909, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player065", "avatar_1", true, 706498, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player066", "avatar_1", true, 276859, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player015", "avatar_1", true, 334917, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player067", "avatar_3", true, 693517, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player068", "avatar_4", true, 910366, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player069", "avatar_1", true, 178047, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player070", "avatar_3", true, 151402, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player071", "avatar_7", true, 379318, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player072", "avatar_6", true, 189346, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player073", "avatar_6", true, 650425, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player074", "avatar_1", true, 237861, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player075", "avatar_6", true, 604035, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player076", "avatar_5", true, 728114, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player077", "avatar_7", true, 798069, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player078", "avatar_4", true, 85935, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player079", "avatar_6", true, 239467, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player080", "avatar_6", true, 618833, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player081", "avatar_1", true, 679095, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player082", "avatar_7", true, 333658, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player083", "avatar_3", true, 335292, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "feedback", "avatar_1", true, 534929, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_5", true, 170658, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player084", "avatar_4", true, 245491, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player085", "avatar_4", true, 424143, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player046", "avatar_5", true, 543089, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player086", "avatar_5", true, 447874, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "contact", "avatar_1", true, 293151, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player087", "avatar_6", true, 899237, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player088", "avatar_1", true, 141185, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_4", true, 899765, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player089", "avatar_6", true, 735663, 0, false, 1, 0);
        // Amounts are int literals with no suffix. The largest in this method is well below the
        // int limit, so each one compiles as a plain int and is widened if the parameter is wider.
        UserTable.insertUser(databaseDAO, "player090", "avatar_3", true, 432882, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player091", "avatar_4", true, 180252, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player056", "avatar_6", true, 816436, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player092", "avatar_4", true, 338150, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player093", "avatar_7", true, 814683, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player094", "avatar_6", true, 383908, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player095", "avatar_6", true, 321711, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player096", "avatar_4", true, 860210, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "mobileapp", "avatar_5", true, 778808, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player097", "avatar_4", true, 696307, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player098", "avatar_3", true, 695176, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player099", "avatar_1", true, 649590, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player100", "avatar_4", true, 839451, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player081", "avatar_1", true, 317504, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player101", "avatar_1", true, 724073, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player102", "avatar_1", true, 311850, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player006", "avatar_4", true, 237047, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player018", "avatar_6", true, 710300, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player103", "avatar_1", true, 428891, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player104", "avatar_6", true, 652417, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player105", "avatar_3", true, 649330, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player017", "avatar_3", true, 713655, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player019", "avatar_3", true, 371661, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player106", "avatar_3", true, 677320, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player107", "avatar_3", true, 104885, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player108", "avatar_7", true, 367664, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player109", "avatar_6", true, 752142, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player110", "avatar_5", true, 209320, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player111", "avatar_5", true, 57656, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player112", "avatar_5", true, 602599, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player113", "avatar_6", true, 879866, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player114", "avatar_1", true, 364579, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player115", "avatar_5", true, 315397, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player116", "avatar_3", true, 864245, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player117", "avatar_1", true, 803099, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player118", "avatar_1", true, 165859, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player119", "avatar_3", true, 571792, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player120", "avatar_1", true, 593262, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player121", "avatar_4", true, 272170, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player106", "avatar_1", true, 146686, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player122", "avatar_1", true, 652912, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player123", "avatar_1", true, 704302, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player124", "avatar_3", true, 244652, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player125", "avatar_7", true, 869471, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player126", "avatar_3", true, 763279, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player127", "avatar_6", true, 571301, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_3", true, 272366, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player128", "avatar_5", true, 176485, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player129", "avatar_6", true, 632357, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player130", "avatar_1", true, 708112, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player131", "avatar_1", true, 843346, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player132", "avatar_4", true, 889495, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player133", "avatar_4", true, 325390, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player134", "avatar_1", true, 733787, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_1", true, 194327, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player135", "avatar_4", true, 180779, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player136", "avatar_3", true, 142582, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player137", "avatar_7", true, 286783, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player138", "avatar_5", true, 556225, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_1", true, 884520, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player139", "avatar_7", true, 838205, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player140", "avatar_5", true, 234483, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player141", "avatar_6", true, 640692, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player142", "avatar_3", true, 325495, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player143", "avatar_1", true, 830737, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player033", "avatar_7", true, 54916, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player130", "avatar_6", true, 59612, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player144", "avatar_5", true, 411150, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player145", "avatar_7", true, 343930, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player146", "avatar_3", true, 212319, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player147", "avatar_4", true, 433240, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player148", "avatar_4", true, 290262, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player149", "avatar_5", true, 794693, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player150", "avatar_5", true, 769614, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player151", "avatar_1", true, 394831, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_7", true, 760163, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player152", "avatar_5", true, 744023, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player153", "avatar_1", true, 698358, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player154", "avatar_7", true, 59580, 0, false, 1, 0);
        // 919474 is the largest amount in seedExtraUsers. The 860600000 given to a named entry in
        // seedUsers is far larger than any bulk amount.
        UserTable.insertUser(databaseDAO, "player155", "avatar_7", true, 919474, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player156", "avatar_4", true, 530741, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player157", "avatar_7", true, 862411, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player158", "avatar_7", true, 290521, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player159", "avatar_7", true, 235745, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player160", "avatar_1", true, 637749, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player161", "avatar_1", true, 838994, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player162", "avatar_7", true, 321706, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player163", "avatar_4", true, 461608, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player164", "avatar_1", true, 136822, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player165", "avatar_5", true, 194271, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player166", "avatar_1", true, 527521, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_7", true, 717625, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player167", "avatar_5", true, 785006, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player168", "avatar_7", true, 735403, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player169", "avatar_1", true, 603482, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player170", "avatar_6", true, 240795, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_4", true, 162223, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "trogiup", "avatar_3", true, 291041, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player171", "avatar_1", true, 487004, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "apps", "avatar_7", true, 728289, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "androidapps", "avatar_5", true, 374602, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_5", true, 366283, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player172", "avatar_7", true, 86397, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player173", "avatar_3", true, 128935, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "admin", "avatar_1", true, 250922, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_1", true, 74381, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player174", "avatar_3", true, 378553, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player175", "avatar_4", true, 154616, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "developper", "avatar_4", true, 475803, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player176", "avatar_5", true, 680799, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player177", "avatar_3", true, 822009, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player178", "avatar_5", true, 329563, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player179", "avatar_1", true, 373393, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player180", "avatar_5", true, 215625, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player181", "avatar_7", true, 732065, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player182", "avatar_6", true, 315600, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player183", "avatar_4", true, 327486, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "game_feedback", "avatar_1", true, 311311, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player184", "avatar_1", true, 94454, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player185", "avatar_3", true, 758120, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player186", "avatar_4", true, 534084, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player187", "avatar_4", true, 439971, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player188", "avatar_6", true, 310231, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player189", "avatar_5", true, 123263, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player190", "avatar_5", true, 453603, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player191", "avatar_1", true, 425536, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player192", "avatar_6", true, 746012, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player193", "avatar_6", true, 837250, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "mobile", "avatar_5", true, 589550, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player194", "avatar_6", true, 904596, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player195", "avatar_5", true, 71349, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player196", "avatar_5", true, 801675, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player197", "avatar_1", true, 867455, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player198", "avatar_1", true, 275682, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player199", "avatar_6", true, 221928, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player200", "avatar_5", true, 759301, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player201", "avatar_4", true, 869005, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player202", "avatar_3", true, 532761, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player203", "avatar_7", true, 673380, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player179", "avatar_1", true, 477290, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player204", "avatar_7", true, 316321, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player205", "avatar_7", true, 399929, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player206", "avatar_6", true, 843418, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player207", "avatar_1", true, 370172, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player208", "avatar_7", true, 323143, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player209", "avatar_1", true, 508595, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player210", "avatar_5", true, 704630, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player087", "avatar_5", true, 796752, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player008", "avatar_6", true, 326518, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player211", "avatar_5", true, 554592, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player212", "avatar_1", true, 539161, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player213", "avatar_3", true, 704363, 0, false, 1, 0);
        // The name is passed with its letter case exactly as written. Nothing in this class
        // changes case, so this string and a lower-case spelling are different arguments to
        // insertUser.
        UserTable.insertUser(databaseDAO, "SUPPORT", "avatar_5", true, 553738, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player214", "avatar_7", true, 836563, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player215", "avatar_4", true, 820471, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player216", "avatar_7", true, 784706, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player217", "avatar_1", true, 693803, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player058", "avatar_5", true, 511331, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player218", "avatar_1", true, 142663, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player219", "avatar_3", true, 611040, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player220", "avatar_3", true, 685214, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player221", "avatar_7", true, 812188, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player010", "avatar_3", true, 870890, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player222", "avatar_4", true, 554196, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "android", "avatar_1", true, 187038, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player223", "avatar_6", true, 850241, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player224", "avatar_5", true, 207332, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player225", "avatar_4", true, 519181, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player226", "avatar_3", true, 819766, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player227", "avatar_6", true, 672965, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player228", "avatar_5", true, 812970, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player229", "avatar_7", true, 189924, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player230", "avatar_1", true, 193390, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player231", "avatar_7", true, 177733, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player232", "avatar_5", true, 547950, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player233", "avatar_3", true, 629226, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player234", "avatar_1", true, 383055, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player235", "avatar_1", true, 158120, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player236", "avatar_7", true, 853453, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player237", "avatar_3", true, 130260, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player238", "avatar_1", true, 305568, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "appdev", "avatar_6", true, 131397, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player239", "avatar_3", true, 88613, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player240", "avatar_5", true, 238556, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player241", "avatar_4", true, 752420, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player017", "avatar_5", true, 212888, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player242", "avatar_6", true, 394876, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player243", "avatar_1", true, 591984, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player244", "avatar_1", true, 220404, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player245", "avatar_7", true, 570121, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player246", "avatar_6", true, 490658, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player247", "avatar_3", true, 688822, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player248", "avatar_1", true, 732137, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player249", "avatar_1", true, 410602, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player250", "avatar_3", true, 141107, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player251", "avatar_5", true, 915148, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player252", "avatar_1", true, 82374, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player253", "avatar_3", true, 279268, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player254", "avatar_1", true, 428936, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player255", "avatar_7", true, 490294, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player256", "avatar_1", true, 163103, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player257", "avatar_1", true, 154405, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player258", "avatar_3", true, 342003, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player259", "avatar_1", true, 803078, 0, false, 1, 0);
        // Short names go through the same call as every other entry. No length or format check is
        // made on names in this class.
        UserTable.insertUser(databaseDAO, "vas", "avatar_7", true, 84410, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player260", "avatar_1", true, 343430, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "contact", "avatar_7", true, 103124, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player261", "avatar_6", true, 304201, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player262", "avatar_1", true, 638778, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player263", "avatar_1", true, 646872, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player264", "avatar_6", true, 282679, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player265", "avatar_3", true, 437050, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_6", true, 901259, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "apps", "avatar_3", true, 792509, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player266", "avatar_3", true, 186625, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player267", "avatar_6", true, 582528, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player268", "avatar_1", true, 317951, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player269", "avatar_7", true, 822957, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player270", "avatar_4", true, 701820, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player271", "avatar_1", true, 167059, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player272", "avatar_1", true, 439844, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player273", "avatar_5", true, 848231, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player274", "avatar_1", true, 893077, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player275", "avatar_1", true, 829264, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player276", "avatar_1", true, 217234, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player277", "avatar_5", true, 810026, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player278", "avatar_1", true, 161446, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_5", true, 621971, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player279", "avatar_7", true, 245837, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player280", "avatar_6", true, 800658, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_7", true, 894799, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "help", "avatar_5", true, 81856, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player281", "avatar_7", true, 96882, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player282", "avatar_6", true, 564742, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player283", "avatar_6", true, 362661, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player284", "avatar_6", true, 143697, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player285", "avatar_3", true, 625297, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player286", "avatar_1", true, 625237, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player287", "avatar_5", true, 367220, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_4", true, 894194, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_4", true, 775485, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "contact", "avatar_1", true, 899500, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player288", "avatar_4", true, 735684, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player289", "avatar_6", true, 269204, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player290", "avatar_3", true, 245497, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player291", "avatar_1", true, 374717, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player292", "avatar_1", true, 441950, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_1", true, 194292, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player293", "avatar_3", true, 843454, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player294", "avatar_7", true, 543138, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player295", "avatar_4", true, 905507, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player296", "avatar_3", true, 377225, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "app", "avatar_1", true, 305848, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player297", "avatar_4", true, 685215, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player298", "avatar_4", true, 664237, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player299", "avatar_1", true, 142403, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player300", "avatar_7", true, 724507, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player301", "avatar_4", true, 246713, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player302", "avatar_4", true, 896576, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player303", "avatar_3", true, 492601, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player304", "avatar_5", true, 391279, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player305", "avatar_1", true, 119931, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player306", "avatar_3", true, 902866, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player307", "avatar_1", true, 233522, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player308", "avatar_7", true, 159473, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player309", "avatar_5", true, 195315, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player310", "avatar_4", true, 411001, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player311", "avatar_5", true, 590081, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player312", "avatar_4", true, 755249, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player313", "avatar_5", true, 412345, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player314", "avatar_4", true, 384154, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player315", "avatar_5", true, 268795, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player316", "avatar_3", true, 334819, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player317", "avatar_1", true, 834807, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player318", "avatar_1", true, 167442, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player319", "avatar_4", true, 566785, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player320", "avatar_6", true, 125600, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player321", "avatar_1", true, 125124, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_3", true, 496115, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player322", "avatar_6", true, 344260, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player323", "avatar_1", true, 738650, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player324", "avatar_5", true, 688523, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player325", "avatar_1", true, 481350, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player326", "avatar_1", true, 683847, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player327", "avatar_5", true, 823911, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player328", "avatar_1", true, 573817, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player329", "avatar_4", true, 299083, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player330", "avatar_3", true, 387380, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_1", true, 448989, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player331", "avatar_5", true, 746621, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player332", "avatar_1", true, 583611, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "2d", "avatar_1", true, 621947, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player333", "avatar_6", true, 750527, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "contact", "avatar_1", true, 429712, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player334", "avatar_6", true, 683108, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player335", "avatar_3", true, 152209, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "marketing", "avatar_6", true, 737119, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player336", "avatar_6", true, 796137, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_1", true, 606530, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player337", "avatar_5", true, 658269, 0, false, 1, 0);
        // The third argument is still true and the trailing four are still 0, false, 1 and 0. Any
        // entry that needs different values has to be edited individually.
        UserTable.insertUser(databaseDAO, "player338", "avatar_7", true, 640229, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player339", "avatar_7", true, 448566, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player340", "avatar_7", true, 752764, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player341", "avatar_5", true, 898577, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_1", true, 193460, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player342", "avatar_1", true, 919089, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player343", "avatar_1", true, 788044, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player344", "avatar_7", true, 643966, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player345", "avatar_3", true, 395608, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player346", "avatar_1", true, 786990, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player347", "avatar_1", true, 815390, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player348", "avatar_5", true, 446597, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player349", "avatar_4", true, 482514, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player350", "avatar_3", true, 428389, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player351", "avatar_3", true, 79796, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player352", "avatar_3", true, 641718, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player353", "avatar_6", true, 659323, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player354", "avatar_4", true, 341146, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player355", "avatar_4", true, 656465, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player356", "avatar_1", true, 455703, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player357", "avatar_7", true, 500383, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player358", "avatar_5", true, 329587, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player359", "avatar_1", true, 845581, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player360", "avatar_1", true, 703376, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player361", "avatar_3", true, 520927, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player362", "avatar_7", true, 684359, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player363", "avatar_5", true, 433342, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player364", "avatar_7", true, 483584, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player361", "avatar_5", true, 878735, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player365", "avatar_4", true, 729827, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player366", "avatar_6", true, 629979, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player367", "avatar_1", true, 245741, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player368", "avatar_7", true, 573072, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player052", "avatar_5", true, 742487, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player369", "avatar_5", true, 180480, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player370", "avatar_1", true, 108206, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player371", "avatar_5", true, 432212, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player372", "avatar_1", true, 289565, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player053", "avatar_1", true, 61468, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player373", "avatar_5", true, 865471, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player374", "avatar_1", true, 666567, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player375", "avatar_3", true, 276672, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player376", "avatar_1", true, 796341, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player377", "avatar_4", true, 56886, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player378", "avatar_3", true, 437487, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player379", "avatar_1", true, 64223, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player380", "avatar_6", true, 683696, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player381", "avatar_3", true, 245062, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player382", "avatar_4", true, 501420, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player383", "avatar_4", true, 289384, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player384", "avatar_4", true, 642957, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player385", "avatar_1", true, 280636, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player213", "avatar_3", true, 372399, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player386", "avatar_7", true, 77107, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player387", "avatar_4", true, 177323, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player017", "avatar_5", true, 217063, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player388", "avatar_1", true, 605338, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player050", "avatar_5", true, 848829, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player389", "avatar_4", true, 854608, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player390", "avatar_6", true, 250206, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "kids", "avatar_6", true, 913653, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player391", "avatar_4", true, 614419, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player392", "avatar_4", true, 310874, 0, false, 1, 0);
        // Punctuation inside a name is also passed through unchanged. No name is validated or
        // escaped in this class before it reaches UserTable.insertUser.
        UserTable.insertUser(databaseDAO, "support.game", "avatar_1", true, 435339, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player393", "avatar_7", true, 467113, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player394", "avatar_3", true, 176097, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player395", "avatar_1", true, 523532, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player396", "avatar_1", true, 584924, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player397", "avatar_3", true, 302135, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player398", "avatar_4", true, 890495, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player399", "avatar_3", true, 907045, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player400", "avatar_1", true, 63465, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player401", "avatar_1", true, 516807, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player402", "avatar_3", true, 364100, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player403", "avatar_6", true, 202989, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player404", "avatar_1", true, 268644, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player405", "avatar_6", true, 802988, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player406", "avatar_1", true, 180850, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player407", "avatar_7", true, 879081, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player408", "avatar_7", true, 748048, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player409", "avatar_4", true, 224952, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player410", "avatar_7", true, 776008, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player411", "avatar_3", true, 546582, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player412", "avatar_6", true, 228255, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player413", "avatar_7", true, 911489, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player414", "avatar_1", true, 119724, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player415", "avatar_6", true, 910820, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player416", "avatar_1", true, 597668, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player417", "avatar_1", true, 609540, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_7", true, 427124, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player418", "avatar_4", true, 804679, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_1", true, 220059, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player419", "avatar_5", true, 553303, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player420", "avatar_4", true, 863560, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player421", "avatar_3", true, 887783, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player422", "avatar_1", true, 176355, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_6", true, 769134, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player423", "avatar_5", true, 838729, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player424", "avatar_4", true, 234539, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player425", "avatar_1", true, 706615, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_1", true, 711662, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player426", "avatar_5", true, 853336, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player427", "avatar_4", true, 287517, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player428", "avatar_7", true, 272791, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player429", "avatar_5", true, 708630, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player430", "avatar_7", true, 860923, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player431", "avatar_4", true, 446001, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player432", "avatar_3", true, 867151, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player433", "avatar_1", true, 879275, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_1", true, 139435, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player434", "avatar_4", true, 698687, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player435", "avatar_7", true, 141802, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "mobilesupport", "avatar_7", true, 295591, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player436", "avatar_4", true, 521853, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player437", "avatar_6", true, 128678, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player438", "avatar_1", true, 833552, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player439", "avatar_1", true, 634351, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player440", "avatar_1", true, 509476, 0, false, 1, 0);
        // 50574 is the smallest amount passed in seedExtraUsers, just above the 50,000 lower bound
        // that every bulk entry stays above.
        UserTable.insertUser(databaseDAO, "player441", "avatar_6", true, 50574, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player442", "avatar_4", true, 893070, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player443", "avatar_4", true, 89978, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player444", "avatar_3", true, 515862, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_3", true, 352946, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player445", "avatar_6", true, 629331, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player446", "avatar_1", true, 154824, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player447", "avatar_4", true, 480710, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player448", "avatar_1", true, 203294, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player449", "avatar_3", true, 281133, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player450", "avatar_6", true, 675690, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player441", "avatar_1", true, 71971, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player451", "avatar_4", true, 298971, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player452", "avatar_1", true, 516078, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "hotro", "avatar_7", true, 171813, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player453", "avatar_4", true, 517531, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player454", "avatar_1", true, 818606, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player455", "avatar_5", true, 230179, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player456", "avatar_3", true, 341382, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player457", "avatar_7", true, 214327, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player458", "avatar_7", true, 630435, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player459", "avatar_1", true, 595656, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player460", "avatar_6", true, 911702, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player461", "avatar_6", true, 220061, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player462", "avatar_1", true, 656197, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player463", "avatar_1", true, 276748, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player464", "avatar_6", true, 612997, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player465", "avatar_1", true, 429872, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player466", "avatar_1", true, 395000, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player467", "avatar_7", true, 649126, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "info", "avatar_6", true, 441053, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player468", "avatar_5", true, 889738, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player469", "avatar_5", true, 183337, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player470", "avatar_1", true, 289867, 0, false, 1, 0);
        // Avatar keys in this list are drawn from avatar_1 and avatar_3 through avatar_7. Each one
        // is passed as a string literal, so a key that has no matching resource is not caught
        // here.
        UserTable.insertUser(databaseDAO, "mobi", "avatar_3", true, 411895, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player471", "avatar_5", true, 172713, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player472", "avatar_1", true, 159253, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player441", "avatar_5", true, 362350, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player473", "avatar_3", true, 283154, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player474", "avatar_5", true, 886798, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player058", "avatar_1", true, 286419, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player352", "avatar_4", true, 881625, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player475", "avatar_3", true, 206734, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player476", "avatar_7", true, 905170, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player477", "avatar_1", true, 644395, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player478", "avatar_5", true, 858060, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player479", "avatar_1", true, 404903, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "support", "avatar_6", true, 556923, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player480", "avatar_6", true, 477029, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player481", "avatar_3", true, 240390, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player482", "avatar_5", true, 651628, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player355", "avatar_6", true, 314283, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player088", "avatar_4", true, 218500, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "cskh", "avatar_1", true, 324239, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "help", "avatar_3", true, 801142, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player483", "avatar_5", true, 280469, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player484", "avatar_5", true, 106282, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player485", "avatar_5", true, 418948, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player486", "avatar_5", true, 572426, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "help", "avatar_3", true, 457428, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player487", "avatar_1", true, 741657, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player488", "avatar_3", true, 463091, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player489", "avatar_5", true, 265545, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player490", "avatar_1", true, 227772, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player491", "avatar_6", true, 124085, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player492", "avatar_3", true, 193555, 0, false, 1, 0);
        UserTable.insertUser(databaseDAO, "player493", "avatar_6", true, 57141, 0, false, 1, 0);
        // This is the last bulk entry. When the call returns, seedExtraUsers ends and control goes
        // back to seedUsers, which has no further statements after this call.
        UserTable.insertUser(databaseDAO, "player494", "avatar_1", true, 430065, 0, false, 1, 0);
    }


}
