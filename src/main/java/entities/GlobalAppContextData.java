/*
 * Holds process-wide values in static fields shared by every caller: a loaded-entity counter, the
 * selected category id and the selected target. Nothing is persisted, so after a process restart
 * they are back to 0, 0 and All, the same text DatabaseHandler uses to match every audience.
 */
package entities;

public class GlobalAppContextData {

    private static int entity_loaded_count = 0;

    public static int getEntity_loaded_count() {
        return entity_loaded_count;
    }

    public static void setEntity_loaded_count(int entity_loaded_count) {
        GlobalAppContextData.entity_loaded_count = entity_loaded_count;
    }

    private static int category_id;

    public static int getCategory_id() {
        return category_id;
    }

    public static void setCategory_id(int cat_id) {
        GlobalAppContextData.category_id = cat_id;
    }

    private static String target = "All";

    public static void setTarget(String target) {
        GlobalAppContextData.target = target;
    }

    public static String getTarget() {
        return target;
    }

}
