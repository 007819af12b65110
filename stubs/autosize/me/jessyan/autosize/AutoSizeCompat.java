// Stand-in for AndroidAutoSize (me.jessyan.autosize), written for this app from its calls; not the library's code.
package me.jessyan.autosize;

import android.content.res.Resources;

/** Screen-density adaptation to a design width. */
public final class AutoSizeCompat {

    /**
     * Would scale the density of {@code resources} to the design width given in the manifest; the
     * app gives none, so the system density stays as it is.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
