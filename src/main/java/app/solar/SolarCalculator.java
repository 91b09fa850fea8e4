package app.solar;

/**
 * Computes sunrise and sunset times (sun 6 degrees below the horizon) for a position.
 */
public class SolarCalculator {

    // 0 while the sun is up, 1 otherwise
    public int status;
    public long sunrise;
    public long sunset;

    public static SolarCalculator instance;

    /**
     * Created lazily; results sit in shared fields, so each computeSunTimes call overwrites the
     * last.
     */
    public static SolarCalculator getInstance() {
        if (instance == null) {
            instance = new SolarCalculator();
        }
        return instance;
    }

    /**
     * now is epoch milliseconds; sunrise and sunset use the same unit, or -1 when neither occurs.
     */
    public void computeSunTimes(long now, double latitude, double longitude) {
        // days since J2000 (2000-01-01 12:00 UTC)
        float daysSinceJ2000 = (now - 946728000000L) / 8.64E07F;
        // mean anomaly of the sun
        float meanAnomaly = 0.01720197F * daysSinceJ2000 + 6.24006F;
        double meanAnomalyRad = meanAnomaly;
        // ecliptic longitude: mean anomaly + equation of center + perihelion + PI
        double eclipticLongitude = Math.sin(meanAnomalyRad) * 0.03341960161924362 + meanAnomalyRad
                + Math.sin(2.0F * meanAnomaly) * 0.00034906598739326
                + Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + 1.796593063 + 3.141592653589793;
        // Shifts transit by longitude in days, e.g. 90 degrees east gives -0.25.
        double longitudeFraction = -longitude / 360.0;
        // solar transit in days since J2000
        double transit = Math.round(daysSinceJ2000 - 0.0009F - longitudeFraction) + 0.0009F + longitudeFraction
                + Math.sin(meanAnomalyRad) * 0.0053 + Math.sin(2.0 * eclipticLongitude) * -0.0069;
        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331));
        double latitudeRad = 0.01745329238474369 * latitude;

        // cosine of the hour angle at which the sun is 6 degrees below the horizon
        final double cos = (Math.sin(-0.10471975803375244) - Math.sin(latitudeRad) * Math.sin(declination))
                / (Math.cos(latitudeRad) * Math.cos(declination));
        // cos >= 1 means the sun stays below -6 degrees all day (down); cos <= -1 means it stays
        // above (up).
        if (cos >= 1) {
            status = 1; sunrise = -1; sunset = -1;
        } else if (cos <= -1) {
            status = 0; sunrise = -1; sunset = -1;
        } else {
            // Hour angle as a day fraction: an acos of PI/2 gives 0.25, six hours either side of
            // transit.
            double correctedSolarHeight = (float) (Math.acos(cos) / 6.283185307179586);
            sunset = Math.round((transit + correctedSolarHeight) * 8.64E07) + 946728000000L;
            sunrise = Math.round((transit - correctedSolarHeight) * 8.64E07) + 946728000000L;
            if (sunrise < now && sunset > now) {
                status = 0;
            } else {
                status = 1;
            }
        }

    }

}
