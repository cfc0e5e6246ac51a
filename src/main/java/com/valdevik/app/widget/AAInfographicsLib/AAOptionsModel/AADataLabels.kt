/*
 * Data label options for a series; Gson omits fields left null.
 */
package com.valdevik.app.widget.AAInfographicsLib.AAOptionsModel

class AADataLabels {
    var enabled: Boolean? = null
    var borderWidth: Float? = null
}
