package api

// The backend client under the name ModelChooseActivity uses (ApiClient.client().service()).
typealias ApiClient = ConfigRequest
