package nortetor.app.common

import android.content.Context
import android.content.ContextWrapper

/** The base context an activity attaches; [mode] 0 keeps the context's own configuration. */
class LocaleContextWrapper(base: Context, val mode: Int) : ContextWrapper(base)
