package unnamed;

import java.util.Objects;

/**
 * Job-search values not yet saved: the job title, the city and its country, and the radius; null
 * means the saved value holds.
 */
public final class AddressDetails {
    public final String title;
    public final String city;
    public final JobCountry country;
    public final Integer radius;

    public AddressDetails(String title, String city, JobCountry country, Integer radius) {
        this.title = title;
        this.city = city;
        this.country = country;
        this.radius = radius;
    }

    /**
     * Each set bit of mask keeps that field (title 1, city 2, country 4, radius 8); the radius is
     * always kept.
     */
    public static AddressDetails copyWith(AddressDetails details, String title, String city, JobCountry country, int mask) {
        return new AddressDetails((mask & 1) != 0 ? details.title : title, (mask & 2) != 0 ? details.city : city,
                (mask & 4) != 0 ? details.country : country, details.radius);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddressDetails)) return false;
        AddressDetails other = (AddressDetails) o;
        return Objects.equals(title, other.title) && Objects.equals(city, other.city) && country == other.country
                && Objects.equals(radius, other.radius);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, city, country, radius);
    }
}
