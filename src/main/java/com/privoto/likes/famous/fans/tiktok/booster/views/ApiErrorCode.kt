/*
 * Gives each backend failure code a name; the int is the value the backend sends.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

/** Codes the backend answers besides 1 (success). */
enum class ApiErrorCode(val code: Int) {
    FAIL(0),
    BUSINESS_EXCEPTION(2),
    LOGIN_INVALID(3),
    BLOCKED(4)
}
