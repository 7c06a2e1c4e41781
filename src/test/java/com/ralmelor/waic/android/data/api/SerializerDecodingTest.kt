/*
 * Checks two serializers against JSON text: decoding a KbItem and an OpportunityRadarRecord from
 * objects whose keys are missing, out of order or unknown, and encoding a radar record then
 * decoding it back unchanged.
 */
package com.ralmelor.waic.android.data.api

import app.model.KbItem
import app.model.OpportunityRadarRecord
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The hand-written serializers decode what the backend sends, filling absent keys with the model's defaults. */
class SerializerDecodingTest {
    /**
     * ignoreUnknownKeys lets the "extra" key in the first test pass instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun absentKeysTakeTheModelDefaults() {
        val item = json.decodeFromString(KbItemSerializer, """{"title":"Prices","id":"k1","enabled":true,"extra":1}""")
        assertEquals(KbItem(id = "k1", title = "Prices", enabled = true), item)

        val radar = json.decodeFromString(`OpportunityRadarRecord$$serializer`, """{"id":"r1","keywords":"solar"}""")
        assertEquals(OpportunityRadarRecord(id = "r1", keywords = "solar"), radar)
        // Checked on its own to show that a missing sources key gives an empty list, not null.
        assertEquals(emptyList<String>(), radar.sources)
    }

    @Test
    fun encodedRecordDecodesBackToItself() {
        val radar = OpportunityRadarRecord(id = "r2", enabled = true, lastRunTime = "2026-01-02", sources = listOf("a", "b"))
        val text = json.encodeToString(`OpportunityRadarRecord$$serializer`, radar)
        assertEquals(radar, json.decodeFromString(`OpportunityRadarRecord$$serializer`, text))
    }
}
