/*
 * Extension helpers on Account. One maps the subscription status to a lowercase label, giving
 * "unknown" when the subscription or its status is null. The other checks features by name.
 */
package evvelin.libraries.common.business.data.model.common

val Account.subscriptionStatusTitle get() = when (subscription?.subscriptionStatus) {
    Account.SubscriptionStatus.TRIAL -> "trial"
    Account.SubscriptionStatus.FREE -> "free"
    Account.SubscriptionStatus.ACTIVE -> "active"
    Account.SubscriptionStatus.TRIAL_EXPIRED -> "trial_expired"
    Account.SubscriptionStatus.PAYMENT_FAILED -> "payment_failed"
    Account.SubscriptionStatus.CANCELLED -> "cancelled"
    else -> "unknown"
}

fun Account.hasFeature(feature: AccountFeature) =
    features.contains(feature.featureName)
