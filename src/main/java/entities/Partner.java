/*
 * Carries one partner's contact, social and location data, fixed at construction because there are
 * no setters. The partners list reads the name, category and description. The details screen reads
 * the rest and places a map marker from the two coordinates.
 */
package entities;

/**
 * Plain holder for one row of the partners table; phone is the number shown on the details
 * screen, and longitude and latitude place the partner on the map.
 */
public class Partner {
    private int id;
    private String name;
    private String description;
    private String icon;
    private String address;
    private String city;
    private String owner;
    private String phone;
    private String email;
    private String facebook;
    private String twitter;
    private String country;
    /**
     * Boxed, so a partner may have no coordinates. Unboxing a null from getLongitude or
     * getLatitude throws a NullPointerException.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Kept apart from phone. All four numbers are independent fields, and none is derived from
     * another.
     */
    private String phonenumber_1;
    private String phonenumber_2;
    private String phonenumber_3;
    private String category;

    /**
     * Longitude comes before latitude in this parameter order, so swapping them moves the marker.
     * PartnersTest expects partner 1 at latitude 34.0209 and longitude -6.8416.
     */
    public Partner(int id, String name, String description, String icon, String address, String city,
                   String owner, String phone, String email, String facebook, String twitter,
                   String country, Double longitude, Double latitude, String phonenumber_1,
                   String phonenumber_2, String phonenumber_3, String category) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.address = address;
        this.city = city;
        this.owner = owner;
        this.phone = phone;
        this.email = email;
        this.facebook = facebook;
        this.twitter = twitter;
        this.country = country;
        this.longitude = longitude;
        this.latitude = latitude;
        this.phonenumber_1 = phonenumber_1;
        this.phonenumber_2 = phonenumber_2;
        this.phonenumber_3 = phonenumber_3;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getOwner() {
        return owner;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns the stored boxed value, which may be null.
     */
    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getPhonenumber_1() {
        return phonenumber_1;
    }

    public String getPhonenumber_2() {
        return phonenumber_2;
    }

    public String getPhonenumber_3() {
        return phonenumber_3;
    }

    public String getCategory() {
        return category;
    }
}
