/*
 * Stateless static helpers for the report screens: hash combiners, string and StringBuilder
 * concatenations, a view sizing helper, a Glide load with a placeholder, and three maps from
 * 1-based ints to name strings. None of the helpers calls another.
 */
package app.report.ui;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.report.base.ReportApp;
import com.report.base.bean.Color;
import com.report.sixty.bean.MonthReportEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

public final class ReportHelpersKt {
   /**
    * 4 and 5 give true, 1 to 3 give false, and any other value throws a NullPointerException from
    * the throw null.
    */
   public static final boolean isActiveState(int state) {
      switch (state) {
         case 1:
            return false;
         case 2:
            return false;
         case 3:
            return false;
         case 4:
            return true;
         case 5:
            return true;
         default:
            throw null;
      }
   }

   /**
    * Float.hashCode is the float's bit pattern read as an int; it is added to the previous value
    * and the sum is multiplied, with int overflow wrapping.
    */
   public static int hashCombineFloat(float value, int previous, int multiplier) {
      return (Float.hashCode(value) + previous) * multiplier;
   }

   /**
    * Integer.hashCode is the value itself: value 3, previous 10 and multiplier 31 give (3 + 10) *
    * 31 = 403.
    */
   public static int hashCombineInt(int value, int previous, int multiplier) {
      return (Integer.hashCode(value) + previous) * multiplier;
   }

   /**
    * The list receives the boxed value, but the result is first plus second and does not depend on
    * value or the list.
    */
   public static int addAndSum(int value, List list, int first, int second) {
      list.add(Integer.valueOf(value));
      return first + second;
   }

   public static int tokenLength(ReportApp.Companion companion) {
      String tokenApp = companion.getTokenApp();
      // A null token throws here instead of yielding a length.
      Intrinsics.checkNotNull(tokenApp);
      return tokenApp.length();
   }

   /**
    * A null value throws a NullPointerException when hashCode is called.
    */
   public static int hashCombine(Object value, int previous, int multiplier) {
      return (value.hashCode() + previous) * multiplier;
   }

   /**
    * The end index is exclusive: "ab123" with 2 and 5 gives "123" and then 123. Text that is not
    * digits throws NumberFormatException, and out-of-range indices throw
    * StringIndexOutOfBoundsException.
    */
   public static int parseIntSubstring(String text, String textMessage, int start, int end, String resultMessage) {
      Intrinsics.checkNotNullExpressionValue(text, textMessage);
      String part = text.substring(start, end);
      Intrinsics.checkNotNullExpressionValue(part, resultMessage);
      return Integer.parseInt(part);
   }

   public static View setSizeAndFindView(int width, int height, View view, int id) {
      // RecyclerView layout params fit the view to be an item view; the returned child is null if
      // no view has that id.
      view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
      return view.findViewById(id);
   }

   public static RequestBuilder<Drawable> loadColorPicture(Color color, RequestManager manager, int resId) {
      // The placeholder resource shows until the picture from the color's URL loads.
      return manager.load(color.getPictureUrl()).placeholder(resId);
   }

   public static Double addDoubles(Double value, double amount) {
      // A null value throws a NullPointerException when it is unboxed.
      return value + amount;
   }

   public static String concatIntString(int value, String text) {
      // For example, 3 and "km" give "3km", and a null text becomes "null".
      return value + text;
   }

   public static String appendRecyclerLabel(RecyclerView view, StringBuilder builder) {
      // RecyclerView's own exception label is not public: the same text, built here.
      builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
      // The passed builder keeps the appended text, and its whole content is returned.
      return builder.toString();
   }

   public static String concatUri(String text, Uri uri) {
      return text + uri;
   }

   public static String concatFragment(String prefix, Fragment fragment, String suffix) {
      return prefix + fragment + suffix;
   }

   public static String concatObject(String text, Object value) {
      return text + value;
   }

   public static String concatStrings(String first, String second) {
      return first + second;
   }

   public static String concatThree(String first, String second, String third) {
      return first + second + third;
   }

   public static String appendIntAndString(StringBuilder builder, int value, String text) {
      // The builder is changed in place: an empty builder with 5 and "km" returns "5km".
      builder.append(value);
      builder.append(text);
      return builder.toString();
   }

   public static StringBuilder newStringBuilder(String text) {
      return new StringBuilder().append(text);
   }

   public static StringBuilder newBuilderOf(String first, String second) {
      return new StringBuilder().append(first).append(second);
   }

   public static void addThreeInts(int first, List list, int second, int third) {
      list.add(Integer.valueOf(first));
      list.add(Integer.valueOf(second));
      list.add(Integer.valueOf(third));
   }

   public static void appendAndSetText(StringBuilder builder, int value, char suffix, TextView view) {
      // The builder is changed and then shown: an empty builder with 5 and '%' puts "5%" in the
      // view.
      builder.append(value);
      builder.append(suffix);
      view.setText(builder.toString());
   }

   public static boolean isSameDataVersion(MonthReportEntity entity, String version) {
      // A null stored data version throws; a null version argument gives false.
      return entity.getBase().getDataVersion().equals(version);
   }

   /**
    * Values 1 to 3 give names; any other value returns the text "null", not a null reference.
    */
   public static String operationImpactName(int value) {
      if (value == 1) {
         return "NONE";
      }
      if (value == 2) {
         return "ADDING";
      }
      if (value == 3) {
         return "REMOVING";
      }
      return "null";
   }

   /**
    * Same pattern for 1 to 8: 4 gives "LEFT", while 0 or 9 give the text "null".
    */
   public static String anchorTypeName(int value) {
      if (value == 1) {
         return "UNKNOWN";
      }
      if (value == 2) {
         return "HORIZONTAL_DIMENSION";
      }
      if (value == 3) {
         return "VERTICAL_DIMENSION";
      }
      if (value == 4) {
         return "LEFT";
      }
      if (value == 5) {
         return "RIGHT";
      }
      if (value == 6) {
         return "TOP";
      }
      if (value == 7) {
         return "BOTTOM";
      }
      if (value == 8) {
         return "BASELINE";
      }
      return "null";
   }

   /**
    * Values 1 to 6 give stage names in order; any other value gives the text "null".
    */
   public static String stageName(int value) {
      if (value == 1) {
         return "INITIALIZE";
      }
      if (value == 2) {
         return "RESOURCE_CACHE";
      }
      if (value == 3) {
         return "DATA_CACHE";
      }
      if (value == 4) {
         return "SOURCE";
      }
      if (value == 5) {
         return "ENCODE";
      }
      if (value == 6) {
         return "FINISHED";
      }
      return "null";
   }
}
