package norderia.assam.shiksha.library

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view for labels, dialog buttons and spinner rows in the layouts.
 */
class CustomTextViewMedium(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
