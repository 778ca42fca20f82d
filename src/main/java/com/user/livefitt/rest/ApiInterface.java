/*
 * Declares the board's endpoints as Retrofit calls: each method returns a Call that the caller
 * enqueues or executes, GET methods send their arguments in the query string, and POST methods
 * send their one argument as a JSON body through the Gson converter that ApiClient installs.
 */
package com.user.livefitt.rest;

import norderia.assam.shiksha.model.CareerGuidInfoInput;
import norderia.assam.shiksha.model.CareerGuidInfoResponse;
import norderia.assam.shiksha.model.CareerInputResponse;
import norderia.assam.shiksha.model.CareerSubmitResponse;
import norderia.assam.shiksha.model.NewApiInput;
import norderia.assam.shiksha.model.NewResponse;

import results.shiksha.model.ClassReponse;
import results.shiksha.model.MobileInput;
import results.shiksha.model.MobileResponse;
import results.shiksha.model.RegistrationInput;
import results.shiksha.model.RegistrationResponse;
import results.shiksha.model.cityResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The board's web API, relative to ApiClient's base address.
 */
public interface ApiInterface {
    /**
     * Paths have no leading slash, so Retrofit resolves them under the base address's own path
     * instead of replacing it.
     */
    @POST("leadinfo")
    Call<CareerGuidInfoResponse> leadinfo(@Body CareerGuidInfoInput input);

    /**
     * getCityList("gu") requests getCityList?cityName=gu.
     */
    @GET("getCityList")
    Call<cityResponse> getCityList(@Query("cityName") String cityName);

    @GET("getClassList")
    Call<ClassReponse> getClassList();

    @POST("careersubmit")
    Call<CareerSubmitResponse> careersubmit(@Body CareerInputResponse input);

    @POST("mobileVerifiy")
    Call<MobileResponse> mobileVerifiy(@Body MobileInput input);

    @POST("postRegister")
    Call<RegistrationResponse> postRegister(@Body RegistrationInput input);

    @POST("newpost")
    Call<NewResponse> newpost(@Body NewApiInput input);
}
