/*
 * Profile reply made of a User, a BanksBean with bank name and account, and an AddressBean with
 * home and company city and address, company name and company number. It also has a contacts list
 * of name and number pairs. Everything is read-only through getters.
 */
package com.pririlix.dljr.bean;

import java.util.List;

/**
 * The data of /user/details: the user with bank card, addresses and contacts.
 */
public class UserBaseInfo {
    /**
     * User is a separate top-level type in this package, not nested like the three types below.
     */
    private User user;
    /**
     * Holds one BanksBean, not a list, despite the field's name.
     */
    private BanksBean banks;
    private AddressBean address;
    /**
     * A list, so several contacts can be held, while the bank and the address are single objects.
     */
    private List<ContactsBean> contacts;

    public User getUser() {
        return user;
    }

    public BanksBean getBanks() {
        return banks;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<ContactsBean> getContacts() {
        return contacts;
    }

    public static class BanksBean {
        private String bankName;
        private String account;

        public String getBankName() {
            return bankName;
        }

        public String getAccount() {
            return account;
        }
    }

    public static class AddressBean {
        private String homeCity;
        private String homeAddress;
        private String companyCity;
        private String companyAddress;
        private String companyName;
        private String companyNo;

        public String getHomeCity() {
            return homeCity;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public String getCompanyCity() {
            return companyCity;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyNo() {
            return companyNo;
        }
    }

    public static class ContactsBean {
        private String contactName;
        private String contactNo;

        public String getContactName() {
            return contactName;
        }

        public String getContactNo() {
            return contactNo;
        }
    }
}
