package com.garrilia.aviation.model.wpml

/**
 * The aircraft's state while it flies a route (WayPointV3VM.flightControlState); nothing fills it yet.
 */
class FlightControlState
