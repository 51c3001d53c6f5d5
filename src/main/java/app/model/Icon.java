/*
 * Selectable note icon holding a display category, a drawable resource id and the resource field
 * name, and passable through a Parcel. getIcons reads each given field's static int value and
 * derives a category label from the field name, mapped through string resources with the common
 * label as fallback. The default icon resource and its entry name give other code a fallback when
 * a stored icon cannot be resolved. writeToParcel and IconCreator handle the three fields in the
 * same order.
 */
package app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ipaulpro.statusnotes.R;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An icon that can be selected for a note. Icons are built by reflection from a list of drawable resource fields.
 */
public final class Icon implements Parcelable {

    public static final Icon NONE = null;

    public static final Parcelable.Creator CREATOR = new IconCreator();
    public final String category;
    public final int drawable;

    public final String name;

    public Icon(String category, int drawableRes, String name) {
        this.category = category;
        this.drawable = drawableRes;
        this.name = name;
    }

    /**
     * Fields must be static int fields, since getInt is called with a null receiver. Reflection
     * failures such as IllegalAccessException pass on unchecked through rethrow.
     */
    public static final List<Icon> getIcons(Context context, List<Field> fields) {
        try {
            Collection<Icon> collection = new ArrayList<>(fields.size());
            for (Field field : fields) {
                int drawableRes = field.getInt(null);
                // The category is the part of the field name between its first and its last "_"
                String[] parts = field.getName().split("_", -1);
                // For example, ic_food_and_drink_x splits into ic, food, and, drink, x, and
                // indexes 1 to 3 are joined back into food_and_drink. A name with one underscore,
                // such as ic_note, gives an empty string.
                StringBuilder builder = new StringBuilder();
                for (int i = 1; i < parts.length - 1; i++) {
                    if (i > 1) {
                        builder.append("_");
                    }
                    builder.append(parts[i]);
                }
                String catString;
                // Known keys map to localized category labels; an empty or unknown key falls to
                // the common label.
                switch (builder.toString()) {
                    case "common":
                        catString = context.getString(R.string.ic_cat_common);
                        break;
                    case "food_and_drink":
                        catString = context.getString(R.string.ic_cat_food);
                        break;
                    case "events":
                        catString = context.getString(R.string.ic_cat_events);
                        break;
                    case "markup":
                        catString = context.getString(R.string.ic_cat_markup);
                        break;
                    case "people":
                        catString = context.getString(R.string.ic_cat_people);
                        break;
                    case "places":
                        catString = context.getString(R.string.ic_cat_places);
                        break;
                    case "shopping":
                        catString = context.getString(R.string.ic_cat_shopping);
                        break;
                    case "tech":
                        catString = context.getString(R.string.ic_cat_tech);
                        break;
                    case "time":
                        catString = context.getString(R.string.ic_cat_time);
                        break;
                    case "media":
                        catString = context.getString(R.string.ic_cat_media);
                        break;
                    case "money":
                        catString = context.getString(R.string.ic_cat_money);
                        break;
                    case "documents":
                        catString = context.getString(R.string.ic_cat_docs);
                        break;
                    case "content":
                        catString = context.getString(R.string.ic_cat_content);
                        break;
                    case "weather":
                        catString = context.getString(R.string.ic_cat_weather);
                        break;
                    case "transportation":
                        catString = context.getString(R.string.ic_cat_transport);
                        break;
                    case "activities":
                        catString = context.getString(R.string.ic_cat_activities);
                        break;
                    default:
                        catString = context.getString(R.string.ic_cat_common);
                        break;
                }
                // The full field name is kept, not just the middle part used for the category.
                collection.add(new Icon(catString, drawableRes, field.getName()));
            }
            // Returned as a new list that keeps the order of the input fields.
            return new ArrayList<>(collection);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final int getDefaultIconRes() {
        // Fallback drawable used by Note.getIconRes when a note's icon cannot be resolved.
        return R.drawable.ic_note;
    }

    /**
     * Entry name of the default icon, the form in which a note stores its icon.
     */
    public static final String getDefaultIconName(Context context) {
        return context.getResources().getResourceEntryName(getDefaultIconRes());
    }

    @Override
    public String toString() {
        return "Icon(category=" + this.category + ", drawable=" + this.drawable + ", name=" + this.name + ")";
    }

    @Override
    public int hashCode() {
        String category = this.category;
        // Combines category, drawable and name with multiplier 31. These are the same three fields
        // equals compares, so equal icons hash alike.
        int result = ((category != null ? category.hashCode() : 0) * 31 + this.drawable) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Icon) {
                Icon icon = (Icon) other;
                if (Intrinsics.areEqual((Object) this.category, (Object) icon.category) && this.drawable == icon.drawable && Intrinsics.areEqual((Object) this.name, (Object) icon.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order category, drawable, name must match the reads in createFromParcel.
        parcel.writeString(this.category);
        parcel.writeInt(this.drawable);
        parcel.writeString(this.name);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is to an erased type parameter, so the original throwable is thrown unchanged.
        // The declared return is never reached, which lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static final class IconCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // The argument order matches the write order in writeToParcel.
            return new Icon(in.readString(), in.readInt(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Typed as Icon[] so callers can cast the result to an icon array.
            return new Icon[size];
        }
    }
}
