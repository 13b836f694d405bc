/*
 * Carries the nested login response fields; MATRIID is the only nullable property, and all others
 * are declared non-null.
 */
package nortetor.app.model.entity

/**
 * MCODE is the only Int field, while GLASSBOXEMEMBERINFO and MSGERR nest other entity types.
 */
data class TrueCallerResponse(

        val COOKIERESET : String,
        val GLASSBOXEMEMBERINFO : TrueCallerGlassbox,
        val GLASSBOXENABLE : String,
        val GLASSBOXFLAG : String,
        val MATRIID : String ?,
        val MAXPHOTOADD : String,
        val MCODE : Int,
        val MOBILENO : String,
        val MSG : String,
        val OTPLIMIT : String,
        val WEBVIEWURL : String,
        val LOGINFLAG : String,
        val PROFILEDEACTIVATESTATUS : String,
        val MSGERR : ProfileDeactivate,
        val CONTACTWTNUMBER : String,
        val CALLINGNUMBER : String)
