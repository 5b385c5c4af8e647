/*
 * Companion checks that trim a nullable string and compare it, case-sensitively, with a fixed
 * word; null gives true from isEmpty but false from isErrorToken and isSuccess.
 */
package com.cytevia.desktopdatecountdown.library.utils

class StringUtils {

    companion object {

        public fun isEmpty(str: String?): Boolean {
            if (str == null)
                return true
            else if ("" == str.trim { it <= ' ' })
                return true
            else if ("null" == str.trim { it <= ' ' })
                return true
            else
                return false
        }

        public fun isErrorToken(str: String?): Boolean {
            if (str == null)
                return false
            else if ("TOKEN" == str.trim { it <= ' ' })
                return true
            else
                return false
        }

        public fun isSuccess(str: String?): Boolean {
            if (str == null)
                return false
            else if ("success" == str.trim { it <= ' ' })
                return true
            else
                return false
        }

    }
}
