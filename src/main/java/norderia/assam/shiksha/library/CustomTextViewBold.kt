package norderia.assam.shiksha.library

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view for headings in the layouts; screens that want the bold font set it themselves.
 */
class CustomTextViewBold(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
