/*
 * Plain holder of device totals: flight time, job count and flight distance, all as integers.
 */
package com.garrilia.aviation.model

data class UpdateDeviceInfo(var totalFlightTime: Int, var jobNumber: Int, var totalFlightDistance: Int)
