// Stand-in for ENViews (moe.codeest.enviews), written for this app from its calls; not the library's code.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The loading indicator of a video player. The app only places it in a layout. */
public class ENDownloadView extends View {

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
