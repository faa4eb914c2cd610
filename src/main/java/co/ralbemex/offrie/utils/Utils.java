package co.ralbemex.offrie.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import timber.log.Timber;

import co.ralbemex.offrie.R;

import io.realm.RealmList;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.Duration;

/**
 * Clase que implementa metodos de utilidad para la app
 */
public class Utils {

    /**
     * Private constructor: the class holds only static helpers and is not meant to be
     * instantiated.
     */
    private Utils() {

    }

    /**
     * Both rules go on the same params, so the view is pinned to the parent's bottom-left corner.
     */
    private static void alignToBottomLeft(RelativeLayout.LayoutParams layoutParams) {
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    }

    /**
     * Calcula la altura pantalla del celular en px
     *
     * @param activity actividad que indentifica el dispotitivo movil
     * @return altura en px
     */
    public static int calculateScreenHeightInPx(Activity activity) {
        // Pixel height of the default display as reported by DisplayMetrics; the value changes
        // with screen orientation.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Calcula el ancho de la pantalla del celular en px
     *
     * @param activity actividad que identifica el dispositivo movil
     * @return ancho en px
     */
    public static int calculateScreenWidthInPx(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Whole days between two epoch-millisecond values, truncated toward zero; e.g. 36 hours gives
     * 1. A stop before start gives a negative result.
     */
    public static Long datesDifferenceInDays(Long dateStart, Long dateStop) {
        Duration duration = getDatesDurationObject(dateStart, dateStop);
        return duration.getStandardDays();
    }

    /**
     * Whole hours, truncated; e.g. 90 minutes gives 1.
     */
    public static Long datesDifferenceInHours(Long dateStart, Long dateStop) {
        Duration duration = getDatesDurationObject(dateStart, dateStop);
        return duration.getStandardHours();
    }

    /**
     * Whole minutes, truncated; e.g. 119 seconds gives 1.
     */
    public static Long datesDifferenceInMinutes(Long dateStart, Long dateStop) {
        Duration duration = getDatesDurationObject(dateStart, dateStop);
        return duration.getStandardMinutes();
    }

    /**
     * Comprueba si la altura del dispositivo digital es < 1050 px.
     *
     * @param activity actividad que define el dispositivo en uso.
     * @return true si el dispositivo tiene una pantalla menor que la estandart.
     */
    public static boolean displaySizeSmall(Activity activity) {
        // The 1050 threshold is in raw pixels, so the result depends on pixel count and density,
        // not physical size.
        return calculateScreenHeightInPx(activity) < 1050;
    }

    /**
     * Same 1050 px test, for callers that have only a Context.
     */
    public static boolean displaySizeSmall(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels < 1050;
    }

    public static int dpToPx(Context context, float dp) {
        // The int cast truncates; e.g. 10 dp at density 2.625 is 26.25, returned as 26 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Formatea un valor con una cantidad de N num. de decimales
     *
     * @param number   numero a formatear
     * @param decimals numero de decimales para formatear el numero flotante
     * @return numero con n-decimales
     */
    public static Float formatFloatToNdecimals(Float number, int decimals) {
        // Builds "0." followed by one '0' per decimal; e.g. 2 gives "0.00". Zero or negative
        // decimals leave "0.".
        StringBuilder format = new StringBuilder("0.");
        int numDecimals = decimals;
        while (numDecimals-- > 0) {
            format.append("0");
        }
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        // Forces '.' so Float.valueOf can parse the text; a locale using ',' would otherwise make
        // parsing fail.
        dfs.setDecimalSeparator('.');
        DecimalFormat formatter = new DecimalFormat(format.toString(), dfs);
        // Rounds with DecimalFormat's default HALF_EVEN; e.g. 3.14159 with 2 decimals gives
        // "3.14".
        String newNumber = formatter.format(number);
        // The float closest to the text, so it may not hold that many decimals exactly in binary.
        return Float.valueOf(newNumber);
    }

    /**
     * Obtiene la versión de la app
     *
     * @return la versión de la app.
     */
    private static String getAppVersion() {
        return "3.1.5";
    }

    /**
     * Obtiene el Titulo de la versión de la app
     *
     * @param context contexto de la app
     * @return el Titulo de la versión de la app.
     */
    public static String getAppVersionText(Context context) {
        return context.getString(R.string.pref_version) + " " + getAppVersion();
    }

    /**
     * Obtiene la fecha actual como un Long
     *
     * @return fecha en milisegundos
     */
    public static long getCurrentDateAsTimeStamp() {
        return (new Date()).getTime();
    }

    // Convierte una fecha con formato yyyy-MM-dd
    public static Calendar getDateInCalendar(String date) {
        // Returns null both when the check on date rejects it and when parsing throws, so callers
        // must handle null.
        try {
            if (!StringUtils.isBlank(date)) {
                Calendar cal = Calendar.getInstance();
                // Locale.ROOT keeps parsing independent of the user's locale. A new formatter per
                // call avoids sharing SimpleDateFormat, which is not thread-safe.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                cal.setTime(sdf.parse(date));

                return cal;
            }
        } catch (Exception e) {
            // The exception goes to Timber.i and is not rethrown.
            Timber.i(e);
        }
        return null;
    }

    /**
     * Obtiene la duración de dos fechas en un objeto Duration de la librería Joda
     *
     * @param dateStart hora inicial
     * @param dateStop  hora final
     * @return duración entre las dos fechas en un objeto Duration
     */
    private static Duration getDatesDurationObject(Long dateStart, Long dateStop) {
        // Duration is stop minus start in milliseconds; unboxing a null argument throws
        // NullPointerException.
        return new org.joda.time.Duration(dateStart, dateStop);
    }

    public static String getFormattedDate(Calendar cal) {
        // A null calendar yields an empty string, not an exception.
        String formattedDate = "";
        if (cal != null)
            formattedDate = DateFormat.format("yyyy-MM-dd", cal.getTime()).toString();
        return formattedDate;
    }

    /**
     * Obtiene los parametros de la vista alineados a la izquierda, posicionados en la parte de
     * abajo, con una separación en cada uno de sus lados, definida por un factor que lo multiplica
     * por 16 y cuyo resultado indica el grosor de separación.
     *
     * @param margin factor para calcular el ancho de separación
     * @return parametros alineados a la izquierda.
     */
    public static RelativeLayout.LayoutParams getLayoutParamsForAlignLeft(float margin) {
        RelativeLayout.LayoutParams layoutParams;
        // WRAP_CONTENT both ways, so only the alignment rules and margins place the view.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        Utils.alignToBottomLeft(layoutParams);
        Utils.setMargins(margin, layoutParams);
        return layoutParams;
    }

    /**
     * Metodo que obtiene la altura en px del status bar del dispositivo móvil.
     *
     * @param context actividad actual
     * @return altura en px del status bar del movil, o 0 si no se encuentra.
     */
    public static int getStatusBarHeight(Activity context) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimension, and then 0 is returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Oculta el teclado virtual
     *
     * @param activity actividad actual
     * @param view     vista de la que se toma el token de la ventana
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a window token, so this step is skipped for a null view; the soft-input
        // mode below is set either way.
        if (view != null && inputManager != null)
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Keeps the keyboard hidden when the window next gains focus.
        activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Oculta el teclado virtual desde un fragmento
     *
     * @param activity actividad que contiene el fragmento
     * @param view     vista de la que se toma el token de la ventana
     */
    public static void hideKeyboardFromFragment(Activity activity, View view) {
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Same steps as hideKeyboard.
        if (view != null && inputManager != null)
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Comprueba si un punto en coordenadas de pantalla esta dentro de una vista
     *
     * @param view vista a comprobar
     * @param x    coordenada x en pantalla
     * @param y    coordenada y en pantalla
     * @return Verdadero si el punto esta dentro de la vista
     */
    public static boolean isPointInsideView(View view, float x, float y) {
        int location[] = new int[2];
        Rect rect = new Rect();

        // Screen coordinates, so x and y must also be screen-relative (raw touch coordinates), not
        // view-relative.
        view.getLocationOnScreen(location);

        rect.left = location[0];
        rect.top = location[1];
        rect.right = location[0] + view.getWidth();
        rect.bottom = location[1] + view.getHeight();

        // Coordinates are truncated; Rect.contains includes the left and top edges but excludes
        // the right and bottom.
        return rect.contains((int) x, (int) y);
    }

    @SuppressWarnings("unchecked")
    public static <E> RealmList<E> listToRealmList(List<E> myList) {
        // toArray returns Object[]; the unchecked cast holds because E is erased at runtime.
        return new RealmList<>((E[]) myList.toArray());
    }

    public static float pxToDp(Context context, float px) {
        // Inverse of dpToPx without truncation, so a round trip through dpToPx can lose up to one
        // pixel.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static <T> List<T> realmListToList(RealmList<T> realmList) {
        // A new ArrayList; later changes to the RealmList do not show in it.
        return new ArrayList<>(realmList);
    }

    /**
     * Establece el tamaño del espacio entre sus lados, a partir de un factor, que lo multiplicara
     * por 16 y se obtiene el resultado que indica la separación en pixeles.
     *
     * @param margin          factor para calcular el ancho de separación
     * @param layoutParams    parametros de la vista
     */
    private static void setMargins(float margin, RelativeLayout.LayoutParams layoutParams) {
        // Factor times 16, truncated, in pixels, not dp; e.g. 1.5 gives 24 px on all four sides.
        int size = Float.valueOf(16F * margin).intValue();
        layoutParams.setMargins(size, size, size, size);
    }
}
