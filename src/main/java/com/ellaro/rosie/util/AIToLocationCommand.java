/*
 * Resolves an app-index string naming only an arrival id, with no mode, into a destination
 * position. The constructor parses the string into appIndexDto; execute passes the whole dto to a
 * LocationChooser with this command as listener, and OnLocationReceived reports the first position
 * as the destination to the callback given to the constructor.
 */
package com.ellaro.rosie.util;

import com.ellaro.rosie.model.AppIndexDto;
import com.ellaro.rosie.model.AppIndexPositionDto;
import com.ellaro.rosie.service.LocationChooser;
import com.ellaro.rosie.service.PositionLookupService;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

public class AIToLocationCommand extends AppIndexCommand {

    private PositionLookupService positionLookupService;

    public AIToLocationCommand(String information, AppIndexHelper.OnAllLocationsReceived onLocationsReceived, PositionLookupService positionLookupService) {
        super(information, onLocationsReceived);
        this.positionLookupService = positionLookupService;
        appIndexDto = getAppDto(information);
    }

    @Override
    public void execute(){
        // The chooser receives the whole dto rather than parsed numbers, so no id conversion
        // happens in this class.
        LocationChooser locationChooser = new LocationChooser(appIndexDto, positionLookupService);
        locationChooser.getToLocationFromId(this);
    }

    @Override
    public void OnLocationReceived(PositionDto... from) {
        if (onAllLocationsReceived != null) {
            AppIndexPositionDto appIndexPositionDto = new AppIndexPositionDto();
            // The departure is explicitly null and the arrival comes from from[0], whatever the
            // parameter is called.
            appIndexPositionDto.setFromPosition(null);
            appIndexPositionDto.setToPosition(from[0]);
            appIndexPositionDto.setAppIndexDto(appIndexDto);
            onAllLocationsReceived.onFinalLocationsReceived(appIndexPositionDto);
        }
    }

    private AppIndexDto getAppDto(String information) {
        AppIndexDto appIndexDto = new AppIndexDto();
        // For "to_location_page.example.34" the parts give page type, domain and arrival 34; mode
        // stays null, which is why the helper titles this page by display name alone.
        String[] stringInfo = information.split("\\.");
        if (stringInfo != null && stringInfo.length == 3){
            appIndexDto.setArrivalId(stringInfo[2]);
            appIndexDto.setMode(null);
            appIndexDto.setDomain(stringInfo[1]);
            appIndexDto.setPageType(stringInfo[0]);
        } else {
            appIndexDto = null;
        }
        return appIndexDto;
    }
}
