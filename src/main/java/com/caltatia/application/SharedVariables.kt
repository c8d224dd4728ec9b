package com.caltatia.application

/** Values shared between screens for one visit: the next item number of the health card forms. */
object SharedVariables {
    var itemId: Int = 0
}
