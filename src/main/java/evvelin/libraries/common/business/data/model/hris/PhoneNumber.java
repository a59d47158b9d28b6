package evvelin.libraries.common.business.data.model.hris;

import ij.b_2;

public class PhoneNumber {

    @b_2("number")
    public String number;

    @b_2("name")
    public String name;

    /**
     * Untyped, so check the runtime type before using it.
     */
    @b_2("masked")
    public Object masked;

}
