package evvelin.libraries.common.business.data.model.hris;

import ij.b_2;

/**
 * Name and contact number only, and either may be null.
 */
public class Reference {

    @b_2("name")
    public String name;

    @b_2("contact_number")
    public String contactNumber;


}
