package utils

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [text] as a short toast; does nothing once the fragment is detached from its context. */
fun Fragment.showToast(text: String) {
    val context = context ?: return
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
