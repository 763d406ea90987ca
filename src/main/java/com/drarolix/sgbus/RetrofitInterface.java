/*
 * Declares the Retrofit bus arrival endpoints: both GET the same path with SST=False fixed and the
 * same static headers, returning an unexecuted Call whose body is converted into a Bus.
 */
package com.drarolix.sgbus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface RetrofitInterface {

    @GET("BusArrivalv2?SST=False")
    @Headers({"Accept:application/json",
            "AccountKey:YOUR_ACCOUNT_KEY",
            "UniqueUserId:YOUR_UNIQUE_USER_ID"})
    Call<Bus> getBusList(@Query("BusStopCode") String busStopCode);

    /**
     * Sends ServiceNo alongside BusStopCode as a second query parameter.
     */
    @GET("BusArrivalv2?SST=False")
    @Headers({"Accept:application/json",
            "AccountKey:YOUR_ACCOUNT_KEY",
            "UniqueUserId:YOUR_UNIQUE_USER_ID"})
    Call<Bus> getBusServiceData(@Query("BusStopCode") String busStopCode, @Query("ServiceNo") String serviceNo);
}
