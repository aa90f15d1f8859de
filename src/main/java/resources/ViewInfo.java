package resources;

import com.syralio.R;

/**
 * The ids of the text views of one list item.
 */
public final class ViewInfo {
    public static final int titleId = R.id.item_title;
    public static final int summaryId = R.id.item_summary;
    public static final int dateId = R.id.item_date;
    public static final int authorId = R.id.item_author;
    public static final int countId = R.id.item_count;
}
