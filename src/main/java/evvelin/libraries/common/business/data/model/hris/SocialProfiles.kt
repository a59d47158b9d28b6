package evvelin.libraries.common.business.data.model.hris

import ij.b_2

class SocialProfiles {
    @JvmField
    @b_2("name")
    var name: String? = null
    @JvmField
    @b_2("url")
    var url: String? = null
}
