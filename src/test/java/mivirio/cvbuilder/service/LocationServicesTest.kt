package mivirio.cvbuilder.service

import kotlinx.coroutines.runBlocking
import mivirio.cvbuilder.AppServices
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import unnamed.JobSearchViewModel
import java.util.TimeZone

/**
 * GeolocationService and IpAddressService as the app builds them (ServiceProvider kinds 25 to 27), through
 * the classes that call them: the job search's city by IP and the job alerts' IPv4 address.
 */
@RunWith(RobolectricTestRunner::class)
class LocationServicesTest {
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
            assertEquals("", runBlocking { viewModel.fetchCityFromGeolocation() })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theJobAlertsIpAddressIsTheCallersIpv4() {
        assertEquals("127.0.0.1", runBlocking { AppServices.getTalentCoregRepository().resolveIpAddress() })
    }
}
