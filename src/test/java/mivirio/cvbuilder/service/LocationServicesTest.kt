/*
 * Runs the job search view model's city lookup against the local stub server twice, once under
 * each of two default time zones. The JVM-wide default zone is restored afterwards.
 */
package mivirio.cvbuilder.service

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import unnamed.JobSearchViewModel
import java.util.TimeZone

/**
 * GeolocationService as the app builds it (ServiceProvider kinds 25 to 27), through the class that calls it:
 * the job search's city by IP (IpAddressService runs in career/JobAlertTest's sign-up).
 */
@RunWith(RobolectricTestRunner::class)
class LocationServicesTest {
    /**
     * The server is started once for the whole class, before any test runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theCityByIpIsTheCallersAndAnUnplacedCallerGetsNone() {
        val zone = TimeZone.getDefault()
        try {
            val viewModel = JobSearchViewModel()
            // the local server places this machine by its time zone
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
            assertEquals("Paris", runBlocking { viewModel.fetchCityFromGeolocation() })
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            // A zone the server places nowhere yields an empty string, not null.
            assertEquals("", runBlocking { viewModel.fetchCityFromGeolocation() })
        } finally {
            // TimeZone.setDefault is JVM-wide, so restoring the saved zone keeps later tests in
            // this process from running under UTC.
            TimeZone.setDefault(zone)
        }
    }
}
