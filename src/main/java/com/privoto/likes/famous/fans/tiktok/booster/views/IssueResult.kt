/*
 * Three outcomes; ordinal() follows this declaration order.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

/** Outcome of a purchase-issue report; PurchaseIssueActivity reads it by this order. */
enum class IssueResult {
    SUCCESS,
    FAILURE,
    REPEAT
}
